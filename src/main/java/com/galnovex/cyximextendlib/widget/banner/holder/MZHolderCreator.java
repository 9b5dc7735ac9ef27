/*
 * Factory interface whose single method returns a view holder of type VH.
 */
package com.galnovex.cyximextendlib.widget.banner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
