/*
 * Describes one cart line as Gson fields keyed by snake_case JSON names. CheckoutInformation
 * builds each instance by serializing a domain into a JSON tree and reading that tree back as this
 * class. It then overwrites information, price, renewPrice and termQty from the domain and its
 * selected price.
 */
package com.torlelin.model.registrar

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Most fields are private with no accessors, so only Gson reflection reads or writes them.
 */
class CartItem {

  @SerializedName("availability") @Expose
  private var availability: String? = null

  @SerializedName("check") @Expose
  private var check: Boolean = false

  @SerializedName("checked") @Expose
  private var checked: Boolean = false

  @SerializedName("create_price") @Expose
  private var createPrice: Int? = null

  @SerializedName("create_term") @Expose
  private var createTerm: Int? = null

  @SerializedName("id") @Expose
  private var id: String? = null

  /**
   * Kept as a raw JSON object and replaced with the domain's registrar cart information after
   * conversion.
   */
  @SerializedName("information") @Expose
  var information: JsonObject? = null

  @SerializedName("premium") @Expose
  private var premium: Boolean = false

  @SerializedName("renew_list_price") @Expose
  private var renewListPrice: Int? = null

  @SerializedName("price") @Expose
  var price: Int? = null

  /**
   * Non-null with a default of 0, and set to 0 when the selected price has no renew price.
   */
  @SerializedName("renew_price") @Expose
  var renewPrice: Int = 0

  @SerializedName("renew_term") @Expose
  private var renewTerm: Int? = null

  @SerializedName("sld") @Expose
  private var sld: String? = null

  /**
   * Set to 1 when the selected price gives no term quantity.
   */
  @SerializedName("term_qty") @Expose
  var termQty: Int? = null

  @SerializedName("tld") @Expose
  private var tld: String? = null

}
