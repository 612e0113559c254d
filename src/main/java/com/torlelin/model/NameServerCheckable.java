/*
 * Pairs a name server hostname with a checked flag. The flag starts false, and both values can be
 * changed after construction.
 */
package com.torlelin.model;

public class NameServerCheckable {
    private boolean checked;
    private String hostname;

    public NameServerCheckable(String hostname) {
        this.hostname = hostname;
    }

    public String getHostname() {
        return this.hostname;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }
}
