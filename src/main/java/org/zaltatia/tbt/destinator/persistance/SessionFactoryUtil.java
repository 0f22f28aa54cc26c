/*
 * Builds one Hibernate SessionFactory from the default configuration when the class loads, and
 * hands that same instance to every caller.
 */
package org.zaltatia.tbt.destinator.persistance;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class SessionFactoryUtil {

    private static final SessionFactory sessionFactory=new Configuration().configure().buildSessionFactory();

    public static SessionFactory getSessionFactory() {
        return sessionFactory;
    }

}
