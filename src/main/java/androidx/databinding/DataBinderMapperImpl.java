package androidx.databinding;

/** Stands in for the class the data binding compiler would generate to register the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jalrivio.DataBinderMapperImpl());
    }
}
