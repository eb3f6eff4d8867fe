/* Stand-in for the Amplitude client's upload under the short name the app's code calls. */
package a.b.a;

public final class d_2 implements Runnable {
    public final f_2 client;

    public d_2(f_2 client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.upload();
    }
}
