/*
 * Lists nine form element type names as string constants. The values are PascalCase, such as
 * "TextField" and "DropdownAssociatedToTextField", so a case-sensitive comparison must use exactly
 * that text.
 */
package com.torlelin.model.registrar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FormElementType {

    String GROUP = "Group";
    String RADIO = "Radio";
    String DROPDOWN = "Dropdown";
    String CONTRACT = "Contract";
    String FILE_UPLOAD = "FileUpload";
    String TEXTFIELD = "TextField";
    String TEXT = "Text";
    String DROPDOWN_ASSOCIATED_TO_TEXTFIELD = "DropdownAssociatedToTextField";
    String ACCEPT_CONTRACT = "AcceptContract";
}
