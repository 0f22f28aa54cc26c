/*
 * Hibernate entity tying a restfb User to a from Page and a to Page, plus a Timestamp; each restfb
 * field marked @Lob is held in a single large-object column rather than mapped to a table of its
 * own.
 */
package org.zaltatia.tbt.destinator.beans;

import com.restfb.types.Page;
import com.restfb.types.User;

import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;

// The restfb objects are stored whole.
@Entity
public class Destination {

    @Id
    @GeneratedValue
    private Long id;

    @Lob
    private User user;

    @Lob
    private Page from;

    @Lob
    private Page to;

    private Timestamp date;

    /**
     * Stays null until Hibernate persists the entity, since no setter exists.
     */
    public Long getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User aUser) {
        user=aUser;
    }

    public Page getFrom() {
        return from;
    }

    public void setFrom(Page aFrom) {
        from=aFrom;
    }

    public Page getTo() {
        return to;
    }

    public void setTo(Page aTo) {
        to=aTo;
    }

    public Timestamp getDate() {
        return date;
    }

    public void setDate(Timestamp aDate) {
        date=aDate;
    }

}
