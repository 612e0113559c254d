package com.torlelin.listener;

import com.torlelin.model.market.ApiErrorResponse;

/**
 * A form screen: besides generic errors, it shows the server's errors next to the fields they name.
 */
public interface BaseFieldsView extends BaseView {

    void onFieldsError(ApiErrorResponse errorResponse);
}
