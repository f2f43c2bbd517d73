// Stand-in for Picasso's entry point under its short name: hands on to the served Picasso 2.5.2,
// built over the running application (taken from the platform, as no caller hands a context).
package s2;

import android.app.Application;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class s_2 {
    private static s_2 instance;

    public final Application application;
    public final Picasso picasso;

    public s_2(Application application) {
        this.application = application;
        this.picasso = new Picasso.Builder(application).build();
    }

    /** The one instance for the running application. */
    public static synchronized s_2 d() {
        Application application;
        try {
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (instance == null || instance.application != application) {
            instance = new s_2(application);
        }
        return instance;
    }

    /** Starts a request for the image at the url. */
    public Request e(String url) {
        return new Request(picasso.load(url));
    }

    public static class Request {
        public final RequestCreator creator;

        public Request(RequestCreator creator) {
            this.creator = creator;
        }

        /** Loads the image into the view; the callback may be null. */
        public void a(ImageView view, Callback callback) {
            creator.into(view, callback);
        }
    }
}
