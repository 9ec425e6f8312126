/*
 * Stand-in for the vendor printer SDK's Table (com.android.print.sdk), which no registry serves
 * (see README). Cells are split on the separator and each is padded to its column's width; a
 * header of blanks prints no header row.
 */
package com.android.print.sdk;

import java.util.ArrayList;
import java.util.List;

public class Table {
    private final String separator;
    private final int[] widths;
    private final List<String> rows = new ArrayList<>();

    public Table(String header, String separator, int[] widths) {
        this.separator = separator;
        this.widths = widths;
        if (!header.replace(separator, "").trim().isEmpty()) {
            rows.add(header);
        }
    }

    public void addRow(String row) {
        rows.add(row);
    }

    public String getTableText() {
        StringBuilder text = new StringBuilder();
        for (String row : rows) {
            String[] cells = row.split(java.util.regex.Pattern.quote(separator), -1);
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < cells.length && i < widths.length; i++) {
                line.append(String.format("%-" + widths[i] + "s", cells[i]));
            }
            text.append(line.toString().replaceAll("\\s+$", "")).append('\n');
        }
        return text.toString();
    }
}
