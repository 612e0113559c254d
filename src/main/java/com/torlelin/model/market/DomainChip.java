/*
 * Adapts a domain to the chip-list interface of the materialchips library, so a selectable domain
 * can be shown as a chip. Chips are identified by name and labelled through ViewUtils. Each chip
 * carries a checked flag that callers toggle for selection, and the numeric domain id rides along
 * without taking part in identity.
 */
package com.torlelin.model.market;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.pchmn.materialchips.model.ChipInterface;
import com.torlelin.manager.ViewUtils;
import com.torlelin.model.RegisteredDomain;

public class DomainChip
        implements ChipInterface {

    private int domainId;
    private String info;
    private boolean checked;
    private String name;

    public DomainChip(
            String name,
            boolean checked
    ) {
        this.name = name;
        this.checked = checked;
    }

    public int getDomainId() {
        return domainId;
    }

    /**
     * Identity comes from the name, not domainId, so two chips with the same name count as the
     * same chip.
     */
    @Override
    public Object getId() {
        return getName();
    }

    @Override
    public Uri getAvatarUri() {
        return null;
    }

    @Override
    public Drawable getAvatarDrawable() {
        return null;
    }

    @Override
    public String getLabel() {
        return ViewUtils.toLabel(name);
    }

    @Override
    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Copies only the id and name, so checked starts false and info stays null until set.
     */
    public DomainChip(RegisteredDomain domain) {
        domainId = domain.getRegDomainId();
        name = domain.getId();
    }
}
