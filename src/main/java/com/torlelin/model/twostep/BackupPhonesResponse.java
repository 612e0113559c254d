/*
 * Wraps the backup_phones JSON array as a list of BackupPhone. When the key is absent from the
 * JSON, the list stays null rather than empty.
 */
package com.torlelin.model.twostep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BackupPhonesResponse {

    @SerializedName("backup_phones")
    @Expose
    private List<BackupPhone> backupPhones = null;

    public List<BackupPhone> getBackupPhones() {
        return backupPhones;
    }

    public void setBackupPhones(List<BackupPhone> backupPhones) {
        this.backupPhones = backupPhones;
    }

}
