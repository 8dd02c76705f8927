/*
 * Turns UTF-8 text into rows, one array per line, split on each comma with no quote handling.
 * Reading closes the stream, and an IOException comes back as a RuntimeException.
 */
package com.jalrivio.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a raw CSV resource: one String[] per line, split on commas.
 */
public class CSVFile {
    private final InputStream inputStream;

    public CSVFile(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public List<String[]> read() {
        List<String[]> resultList = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String csvLine;
            while ((csvLine = reader.readLine()) != null) {
                // split drops trailing empty strings, so the line a,b,, yields two fields and an
                // empty line yields one empty field.
                resultList.add(csvLine.split(","));
            }
        } catch (IOException e) {
            throw new RuntimeException("Error in reading CSV file: " + e);
        }
        return resultList;
    }
}
