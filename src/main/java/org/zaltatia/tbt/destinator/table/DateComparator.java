/*
 * Orders destinations by date, earliest first, comparing their timestamps directly.
 */
package org.zaltatia.tbt.destinator.table;

import java.sql.Timestamp;
import java.util.Comparator;

import org.zaltatia.tbt.destinator.beans.Destination;

public class DateComparator implements Comparator<Destination> {

    public int compare(Destination aDest1,Destination aDest2) {
        // a missing date counts as the current time
        Timestamp now=new Timestamp(System.currentTimeMillis());
        // Both sides share one now value, so two missing dates compare equal, and a missing date
        // sorts after any past date.
        Timestamp date1=(null!=aDest1.getDate())?aDest1.getDate():now;
        Timestamp date2=(null!=aDest2.getDate())?aDest2.getDate():now;

        return date1.compareTo(date2);
    }

}
