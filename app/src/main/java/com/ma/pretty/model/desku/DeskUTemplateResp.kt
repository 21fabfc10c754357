/*
 * Holds a template list that defaults to null, so callers handle null as well as empty.
 */
package com.ma.pretty.model.desku

data class DeskUTemplateResp(
    var lists  : List<DeskUTemplate>? = null
)
