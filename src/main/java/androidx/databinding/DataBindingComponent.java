package androidx.databinding;

/** Stands in for the interface the data binding compiler would generate. */
public interface DataBindingComponent {
}
