/*
 * Carries an optional name and a password defaulting to empty.
 */
package com.torlelin.model.registrar

import com.google.gson.annotations.Expose

class AddDomainTracker(
  @field:Expose
  var name: String? = null,
  @field:Expose
  var password: String = ""
)
