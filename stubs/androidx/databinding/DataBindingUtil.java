// Stand-in for androidx.databinding's DataBindingUtil (databinding-runtime, not usable here) together with the
// mapper the compiler would generate: inflates a layout and creates its binding, the class
// <R package>.databinding.<CamelCaseName>BindingImpl named by the root tag layout/<name>_0.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;

public class DataBindingUtil {

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(getDefaultComponent(), content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToRoot) {
        return inflate(inflater, layoutId, parent, attachToRoot, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToRoot, DataBindingComponent component) {
        boolean attached = parent != null && attachToRoot;
        int index = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bind(component, attached ? parent.getChildAt(index) : view, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(getDefaultComponent(), root, 0);
    }

    /** The binding already made for root, or a new one found from root's tag (layoutId 0: the app's package). */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        ViewDataBinding bound = ViewDataBinding.getBinding(root);
        if (bound != null) return (T) bound;
        Object tag = root.getTag();
        // Only layout/ tags are accepted; androidx's generated mapper also knows qualified folders
        // such as layout-land/.
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new IllegalArgumentException("View is not a binding layout root: " + tag);
        }
        String name = ((String) tag).substring("layout/".length(), ((String) tag).lastIndexOf('_'));
        StringBuilder camel = new StringBuilder();
        for (String part : name.split("_")) {
            if (!part.isEmpty()) camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        // With layoutId 0 only the app's own package is searched; androidx's mapper also covers
        // library modules' bindings.
        String pkg = layoutId != 0 ? root.getResources().getResourcePackageName(layoutId) : root.getContext().getPackageName();
        try {
            Class<?> impl = Class.forName(pkg + ".databinding." + camel + "BindingImpl");
            return (T) impl.getConstructor(DataBindingComponent.class, View.class).newInstance(component, root);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding class for " + tag, e);
        }
    }
}
