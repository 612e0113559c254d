/*
 * Holds a comparison string and a list of string values.
 */
package com.torlelin.model.registrar

import com.google.gson.annotations.Expose

data class Condition(
  @Expose
  val comparison: String,

  @Expose
  val values: List<String>
)
