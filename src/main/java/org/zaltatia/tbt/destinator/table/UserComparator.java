package org.zaltatia.tbt.destinator.table;

import java.util.Comparator;

import org.zaltatia.tbt.destinator.beans.Destination;

/**
 * Orders destinations by their user's first name, ignoring case; last names play no part, so two
 * users named Anna compare equal, and a null first name sorts first.
 */
public class UserComparator implements Comparator<Destination> {

    public int compare(Destination aDest1,Destination aDest2) {
        String user1=(null!=aDest1.getUser().getFirstName())?aDest1.getUser().getFirstName():"";
        String user2=(null!= aDest2.getUser().getFirstName())? aDest2.getUser().getFirstName():"";

        return user1.compareToIgnoreCase(user2);
    }

}
