// Stand-in for MaterialChipsInput (com.pchmn.materialchips.model), which no registry serves here:
// what a chip shows and is found by.
package com.pchmn.materialchips.model;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface ChipInterface {
    Object getId();

    Uri getAvatarUri();

    Drawable getAvatarDrawable();

    String getLabel();

    String getInfo();
}
