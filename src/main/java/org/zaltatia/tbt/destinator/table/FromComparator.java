package org.zaltatia.tbt.destinator.table;

import java.util.Comparator;

import org.zaltatia.tbt.destinator.beans.Destination;

/**
 * Orders destinations by the name of their from page, ignoring case; a null name counts as empty,
 * so it sorts before every non-empty name.
 */
public class FromComparator implements Comparator<Destination> {

    public int compare(Destination aDest1,Destination aDest2) {
        String from1=(null!=aDest1.getFrom().getName())?aDest1.getFrom().getName():"";
        String from2=(null!= aDest2.getFrom().getName())? aDest2.getFrom().getName():"";

        return from1.compareToIgnoreCase(from2);
    }

}
