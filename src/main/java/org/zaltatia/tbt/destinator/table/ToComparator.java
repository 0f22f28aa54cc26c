package org.zaltatia.tbt.destinator.table;

import java.util.Comparator;

import org.zaltatia.tbt.destinator.beans.Destination;

/**
 * Orders destinations by the name of their to page, ignoring case; a null name counts as empty and
 * sorts before any non-empty name.
 */
public class ToComparator implements Comparator<Destination> {

    public int compare(Destination aDest1,Destination aDest2) {
        String to1=(null!=aDest1.getTo().getName())?aDest1.getTo().getName():"";
        String to2=(null!= aDest2.getTo().getName())? aDest2.getTo().getName():"";

        return to1.compareToIgnoreCase(to2);
    }

}
