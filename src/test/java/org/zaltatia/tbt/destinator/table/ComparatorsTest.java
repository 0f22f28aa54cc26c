/*
 * Checks the four Destination comparators by sorting the same three fixtures and comparing each
 * result with an expected order; the factory fills in only page names, a user first name and a
 * date.
 */
package org.zaltatia.tbt.destinator.table;

import static org.junit.Assert.assertEquals;

import com.restfb.types.Page;
import com.restfb.types.User;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.zaltatia.tbt.destinator.beans.Destination;

public class ComparatorsTest {

    private final Destination a=destination("Kazan",null,"Rustem",new Timestamp(System.currentTimeMillis()+86400000L));
    private final Destination b=destination(null,"Kazan","aigul",null);
    private final Destination c=destination("almaty","almaty",null,new Timestamp(0L));

    private static Destination destination(String aFrom,String aTo,String aUser,Timestamp aDate) {
        Destination destination=new Destination();
        destination.setFrom(new Page());
        destination.getFrom().setName(aFrom);
        destination.setTo(new Page());
        destination.getTo().setName(aTo);
        destination.setUser(new User());
        destination.getUser().setFirstName(aUser);
        destination.setDate(aDate);
        return destination;
    }

    private List<Destination> sorted(Comparator<Destination> aComparator) {
        // Arrays.asList copies its varargs into a new array on each call, so one sort never
        // reorders the list the next assertion sorts.
        List<Destination> table=Arrays.asList(a,b,c);
        table.sort(aComparator);
        return table;
    }

    // names ignore case and a null name sorts first; a missing date counts as now
    @Test
    public void tableOrders() {
        // From names are Kazan, null and almaty for a, b and c: b's null comes first, and almaty
        // precedes Kazan only because case is ignored, since a plain compare puts capital K before
        // lowercase a.
        assertEquals(Arrays.asList(b,c,a),sorted(new FromComparator()));
        assertEquals(Arrays.asList(a,c,b),sorted(new ToComparator()));
        assertEquals(Arrays.asList(c,b,a),sorted(new UserComparator()));
        // a is now plus 86400000 ms (one day) and c is the epoch; b's null date counts as now,
        // which puts it between them: c, b, a.
        assertEquals(Arrays.asList(c,b,a),sorted(new DateComparator()));
    }

}
