/*
 * Pairs a field name with the conditions a filter applies to it.
 */
package com.torlelin.model.registrar

data class Field(val name: String, val conditions: List<Condition>)
