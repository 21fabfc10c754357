/*
 * Holds photo entries; lists may be null and must be checked.
 */
package com.ma.pretty.model.circle

data class PersonProfResult(
    val lists: List<PersonProfItem>?
)
