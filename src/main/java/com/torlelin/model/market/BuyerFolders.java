/*
 * Sorts a list of inquiry folders into three fixed slots, purchased, inbox and archived, by
 * matching each folder name without regard to case. Each slot starts as a new InquiryFolder, so
 * the getters and isEmpty never meet null. Names outside the three are ignored, and a later folder
 * with the same name replaces an earlier one.
 */
package com.torlelin.model.market;

import com.google.gson.annotations.Expose;

import java.util.List;

public class BuyerFolders {

    @Expose
    private InquiryFolder purchased;

    @Expose
    private InquiryFolder inbox;

    @Expose
    private InquiryFolder archived;

    /**
     * A folder whose name is null matches no slot, because equalsIgnoreCase returns false for a
     * null argument.
     */
    public BuyerFolders(List<InquiryFolder> inquiryFolders) {
        purchased = new InquiryFolder();
        inbox = new InquiryFolder();
        archived = new InquiryFolder();

        for (InquiryFolder folder : inquiryFolders) {
            if ("archived".equalsIgnoreCase(folder.getFolder())) {
                this.archived = folder;
            } else if ("inbox".equalsIgnoreCase(folder.getFolder())) {
                this.inbox = folder;
            } else if ("purchased".equalsIgnoreCase(folder.getFolder())) {
                this.purchased = folder;
            }
        }
    }

    /**
     * True only when the three counts add up to zero; for example, inbox 0, purchased 0 and
     * archived 0.
     */
    public boolean isEmpty() {
        return inbox.getCount() + purchased.getCount() + archived.getCount() == 0;
    }


    public InquiryFolder getArchived() {
        return archived;
    }

    public InquiryFolder getInbox() {
        return inbox;
    }

    public InquiryFolder getPurchased() {
        return purchased;
    }
}
