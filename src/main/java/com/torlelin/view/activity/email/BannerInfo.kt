/*
 * Holds optional title, subtitle and matching limit texts for a banner, all null by default.
 */
package com.torlelin.view.activity.email

data class BannerInfo(val title: String? = null,
                      val subtitle: String? = null,
                      val titleLimit: String? = null,
                      val subtitleLimit: String? = null)
