/*
 * Manual driver for the program's pieces: main prints every path under the working directory,
 * obtains the current Hibernate session, then creates a worker task that carries the logged-in
 * Facebook user as JSON. queryDestination and createDestination each take a session and wrap their
 * work in one begin/commit transaction; neither is called from main.
 */
package org.zaltatia.tbt.destinator.test;

import com.google.gson.Gson;
import com.restfb.Connection;
import com.restfb.DefaultFacebookClient;
import com.restfb.FacebookClient;
import com.restfb.Parameter;
import com.restfb.types.Page;
import com.restfb.types.User;

import io.iron.ironworker.client.APIException;
import io.iron.ironworker.client.Client;
import io.iron.ironworker.client.builders.Params;
import io.iron.ironworker.client.entities.TaskEntity;

import java.io.File;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.zaltatia.tbt.destinator.beans.Destination;
import org.zaltatia.tbt.destinator.persistance.SessionFactoryUtil;

public class Test {

    public static void main(String[] args) {
        Test.displayIt(new File(System.getProperty("user.dir")));

        // The returned session is not kept.
        SessionFactoryUtil.getSessionFactory().getCurrentSession();

        try{
            createTask();
        } catch (APIException e){
            // A failed task creation is only printed, and main then ends normally.
            e.printStackTrace();
        }
    }

    /**
     * Loads every Destination with an HQL query and prints its id and user, all within a single
     * transaction.
     */
    private static void queryDestination(Session session) {
        session.beginTransaction();

        Query query = session.createQuery("from Destination");

        List<Destination> list = query.list();

        Iterator<Destination> iter = list.iterator();
        while (iter.hasNext()) {
            Destination dest = iter.next();
            System.out.println("Destination: \"" + dest.getId() + "\", " + dest.getUser().toString());
        }
        session.getTransaction().commit();
    }

    public static void createDestination(Session session) {
        Gson gson = new Gson();

        session.beginTransaction();

        FacebookClient facebookClient = new DefaultFacebookClient("YOUR_FACEBOOK_ACCESS_TOKEN");

        User user = facebookClient.fetchObject("me", User.class);

        // The pages found by this search supply both the from and to ends of each destination
        // below.
        Connection<Page> targetedSearch = facebookClient.fetchConnection("search", Page.class,
                                                                         Parameter.with("q", "kazan"), Parameter.with("type", "page"),
                                                                         Parameter.with("limit", 5000));

        // Each destination pairs page i with page i + 1, up to ten destinations.
        for (int i = 0; i < 10 && i + 1 < targetedSearch.getData().size(); i++) {
            // With three pages found, i takes the values 0 and 1, giving the pairs (0,1) and
            // (1,2).
            Destination destination = new Destination();
            destination.setUser(user);
            destination.setFrom(targetedSearch.getData().get(i));
            destination.setTo(targetedSearch.getData().get(i + 1));
            destination.setDate(new Timestamp(System.currentTimeMillis()));

            // Destinations are only printed as JSON here; none is saved.
            System.out.println(gson.toJson(destination));
        }
        session.getTransaction().commit();
    }

    /**
     * Prints the absolute path of node, then recurses into each child in list order, giving a
     * pre-order listing of the whole tree.
     */
    public static void displayIt(File node) {

        System.out.println(node.getAbsoluteFile());

        if (node.isDirectory()) {
            // list() returns null when the directory cannot be read.
            String[] subNode = node.list();
            for (String filename : (null != subNode) ? subNode : new String[0]) {
                displayIt(new File(node, filename));
            }
        }

    }

    /**
     * Fetches the logged-in user, then creates a task for the worker named "worker" with two
     * parameters: the user as a JSON string and a two-element string array; the new task's id is
     * printed.
     */
    public static void createTask() throws APIException {
        Gson gson=new Gson();

        FacebookClient facebookClient = new DefaultFacebookClient("YOUR_FACEBOOK_ACCESS_TOKEN");

        User user = facebookClient.fetchObject("me", User.class);

        Client client = new Client("YOUR_IRON_TOKEN", "YOUR_IRON_PROJECT_ID");

        TaskEntity t = client.createTask("worker", Params.add(
                                                             "arg1",gson.toJson(user)).add(
                                                     "another_arg",
                                                     new String[]{"apples", "oranges"}));
        System.out.println(t.getId());
    }

}
