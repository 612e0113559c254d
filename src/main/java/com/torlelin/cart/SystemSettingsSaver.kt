/*
 * Stores each cart state's system settings in SystemSettingsManager as a side step and passes the
 * state through unchanged for rendering.
 */
package com.torlelin.cart

import com.torlelin.manager.SystemSettingsManager
import rx.functions.Func1

internal object SystemSettingsSaver : Func1<CartViewModel.CartState, CartViewModel.CartState> {
    override fun call(cartState: CartViewModel.CartState): CartViewModel.CartState {
        val systemSettings = cartState.systemSettings
        SystemSettingsManager.getInstance().setSettings(systemSettings)
        return cartState
    }
}
