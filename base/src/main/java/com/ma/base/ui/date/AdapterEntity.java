/*
 * Marker interface with no members; CellItem implements it as adapter data.
 */
package com.ma.base.ui.date;

@SuppressWarnings("WeakerAccess")
public interface AdapterEntity {
}
