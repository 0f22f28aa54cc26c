/*
 * Runs displayIt, main and createDestination of the Test class with standard output captured, then
 * checks the printed lines against what each call should produce.
 */
package org.zaltatia.tbt.destinator.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import org.hibernate.Session;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.zaltatia.tbt.destinator.persistance.SessionFactoryUtil;

// Facebook and IronWorker are the stand-in that stubs/run starts.
public class ProgramTest {

    @Rule
    public TemporaryFolder folder=new TemporaryFolder();

    /**
     * Swaps in an autoflushing buffer for System.out and restores the old stream in finally, so a
     * job that throws does not leave later output captured.
     */
    private static String output(Runnable aJob) {
        PrintStream out=System.out;
        ByteArrayOutputStream bytes=new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes,true));
        try {
            aJob.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    @org.junit.Test
    public void displayItPrintsEachFolderBeforeWhatItHolds() throws IOException {
        File sub=folder.newFolder("sub");
        File file=new File(sub,"a.txt");
        file.createNewFile();

        // Expects a pre-order walk: the root, then the subfolder, then the file inside it, each
        // followed by a newline.
        assertEquals(folder.getRoot()+"\n"+sub+"\n"+file+"\n",output(() -> Test.displayIt(folder.getRoot())));
    }

    @org.junit.Test
    public void mainQueuesTheWorkerTaskAndPrintsItsId() {
        String[] lines=output(() -> Test.main(new String[0])).split("\n");

        assertEquals(System.getProperty("user.dir"),lines[0]);
        // The last line must be a 24-character lowercase hex id, the shape of the task id the
        // stubbed queue returns.
        assertTrue(lines[lines.length-1].matches("[0-9a-f]{24}"));
    }

    @org.junit.Test
    public void createDestinationPairsConsecutivePagesOfTheSearch() {
        Session session=SessionFactoryUtil.getSessionFactory().getCurrentSession();
        String[] lines=output(() -> Test.createDestination(session)).split("\n");

        assertEquals(10,lines.length);
        for (int i=0; i<10; i++) {
            assertTrue(lines[i].matches("\\{\"user\":\\{.*\"name\":\"Aigul Safina\".*\"from\":\\{.*\"name\":\"Kazan "+(i+1)
                                        +"\".*\"to\":\\{.*\"name\":\"Kazan "+(i+2)+"\".*"));
        }
    }

}
