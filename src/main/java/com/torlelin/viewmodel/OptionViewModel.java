/*
 * Wraps one Option for binding and exposes only its label, which is read from the option on each
 * call.
 */
package com.torlelin.viewmodel;

import com.torlelin.model.Option;

public class OptionViewModel {

    private Option option;

    public OptionViewModel(Option option) {
        this.option = option;
    }

    public String getLabel() {
        return option.getLabel();
    }
}
