// Stand-in for the stations API server (which cannot be had): a small HTTP server that answers
// GET .../admin/products/getSwedish with the stations JSON file it is given, read on each request.
package app.stub;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class StationsServer implements Closeable {
    public static final String PATH = "admin/products/getSwedish";

    private final File stationsFile;
    private final ServerSocket serverSocket;
    private final Thread thread;

    /** Starts serving [stationsFile] on the loopback address; port 0 picks a free port. */
    public StationsServer(File stationsFile, int port) throws IOException {
        this.stationsFile = stationsFile;
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.thread = new Thread(this::serve, "StationsServer");
        this.thread.setDaemon(true);
        this.thread.start();
    }

    /** The base URL to give the app (the setting of ApiClient). */
    public String baseUrl() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/";
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                answer(socket);
            } catch (IOException e) {
                // closed, or the client went away; the next connection is served
            }
        }
    }

    private void answer(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = in.readLine();
        String line;
        while ((line = in.readLine()) != null && !line.isEmpty()) {
            // headers are not needed
        }
        String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
        int status = 404;
        byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
        if (parts.length >= 2 && parts[0].equals("GET") && parts[1].split("\\?")[0].endsWith("/" + PATH)) {
            status = 200;
            body = Files.readAllBytes(stationsFile.toPath());
        }
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\n"
                + "Content-Type: application/json; charset=utf-8\r\n"
                + "Content-Length: " + body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        OutputStream out = socket.getOutputStream();
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }

    /** Runs the server: java app.stub.StationsServer <stations.json> [port] */
    public static void main(String[] args) throws IOException, InterruptedException {
        StationsServer server = new StationsServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Serving " + args[0] + " at " + server.baseUrl() + PATH);
        server.thread.join();
    }
}
