/*
 * Stand-in, not the real services, for the Facebook Graph API (GET /me, /search) and IronWorker's
 * task queue (POST /2/projects/{project}/tasks): answers from stubs/data.txt over HTTPS on
 * 127.0.0.1:443, with the keystore that stubs/run makes.
 */
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import javax.net.ssl.*;

public class Stub {

    // a "name":"value" pair of JSON strings, escapes kept
    private static final Pattern PAIR=Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\":\"((?:[^\"\\\\]|\\\\.)*)\"");

    private static final Map<String,Map<String,String>> tasks=new HashMap<>();

    private static List<String[]> data;

    public static void main(String[] args) throws Exception {
        data=Files.readAllLines(Path.of("stubs/data.txt")).stream().map(line -> line.split("\\|")).toList();
        HttpsServer server=HttpsServer.create(new InetSocketAddress("127.0.0.1",443),0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/me",exchange -> {
            String[] user=find("user",query(exchange).get("access_token"));
            if (null==user) {
                reply(exchange,400,"{\"error\":{\"type\":\"OAuthException\",\"code\":190}}");
            } else {
                reply(exchange,200,String.format("{\"id\":\"%s\",\"first_name\":\"%s\",\"last_name\":\"%s\",\"name\":\"%2$s %3$s\"}",
                                                 user[2],user[3],user[4]));
            }
        });
        server.createContext("/search",exchange -> {
            Map<String,String> query=query(exchange);
            StringJoiner pages=new StringJoiner(",","{\"data\":[","]}");
            // The type parameter is ignored, so only page rows come back, matched by a
            // case-insensitive substring of the name.
            data.stream().filter(page -> page[0].equals("page") && page[2].toLowerCase().contains(query.get("q").toLowerCase()))
                .limit(Long.parseLong(query.get("limit"))).forEach(page -> pages.add("{\"id\":\""+page[1]+"\",\"name\":\""+page[2]+"\"}"));
            reply(exchange,200,pages.toString());
        });
        // The request method is not checked, so a GET here queues tasks from its body too, whereas
        // IronWorker answers a GET on this path with a task list.
        server.createContext("/2/projects/",exchange -> {
            String[] worker=find("worker",exchange.getRequestHeaders().getFirst("Authorization").replace("OAuth ",""));
            if (null==worker || !exchange.getRequestURI().getPath().equals("/2/projects/"+worker[2]+"/tasks")) {
                reply(exchange,401,"{\"msg\":\"Invalid token or project\"}");
                return;
            }
            StringJoiner ids=new StringJoiner(",","{\"msg\":\"Queued up\",\"tasks\":[","]}");
            Map<String,String> task=new HashMap<>();
            Matcher pair=PAIR.matcher(new String(exchange.getRequestBody().readAllBytes(),"UTF-8"));
            while (pair.find()) {
                task.put(pair.group(1),pair.group(2));
                if (task.containsKey("code_name") && task.containsKey("payload")) {
                    String id=UUID.randomUUID().toString().replace("-","").substring(8);
                    tasks.put(id,task);
                    System.out.println("Task "+id+" "+task.get("code_name")+": "+task.get("payload"));
                    ids.add("{\"id\":\""+id+"\"}");
                    task=new HashMap<>();
                }
            }
            reply(exchange,200,ids.toString());
        });
        server.start();
    }

    private static Map<String,String> query(HttpExchange anExchange) {
        Map<String,String> query=new HashMap<>();
        for (String pair : anExchange.getRequestURI().getQuery().split("&")) {
            query.put(pair.split("=")[0],pair.split("=")[1]);
        }
        return query;
    }

    private static String[] find(String aKind,String aKey) {
        return data.stream().filter(row -> row[0].equals(aKind) && row[1].equals(aKey)).findFirst().orElse(null);
    }

    private static void reply(HttpExchange anExchange,int aStatus,String aBody) throws IOException {
        anExchange.sendResponseHeaders(aStatus,0);
        anExchange.getResponseBody().write(aBody.getBytes("UTF-8"));
        anExchange.close();
    }

}
