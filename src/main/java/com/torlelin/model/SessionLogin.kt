/*
 * Login request body for Gson, built by one of three constructors: login and password; phone,
 * password, remember flag and code; or login, password and code.
 */
package com.torlelin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SessionLogin {
    @Expose
    var login: String? = null
    @Expose
    var password: String? = null
    @Expose
    private var code: String? = null
    /**
     * Sent under phone_number; only the four-argument constructor sets it.
     */
    @Expose
    @SerializedName("phone_number")
    private var phone: String? = null
    /**
     * Defaults to true; the phone constructor and setRemember change it.
     */
    @Expose
    private var remember: Boolean = true

    /**
     * Leaves code and phone null.
     */
    constructor(login: String?, password: String?) {
        this.login = login
        this.password = password
    }

    constructor(phone: String?, password: String?, remember: Boolean, code: String?) {
        this.phone = phone
        this.remember = remember
        this.password = password
        this.code = code
    }

    /**
     * Like the two-argument form, with a code added; phone stays null.
     */
    constructor(login: String?, password: String?, code: String?) {
        this.login = login
        this.password = password
        this.code = code
    }

    fun setRemember(remember: Boolean) {
        this.remember = remember
    }

}
