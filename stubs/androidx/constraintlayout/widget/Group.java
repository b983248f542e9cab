// Stand-in for androidx.constraintlayout's Group (the real AAR cannot be used here): takes no space and gives its own
// visibility to the views named in app:constraint_referenced_ids (comma-separated id names).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Group extends View {
    private final int[] ids;

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ids come only from XML; androidx also has setReferencedIds.
        String names = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "constraint_referenced_ids");
        String[] list = names == null ? new String[0] : names.split(",");
        ids = new int[list.length];
        for (int i = 0; i < list.length; i++) {
            ids[i] = getResources().getIdentifier(list[i].trim(), "id", getContext().getPackageName());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyVisibility();
    }

    void applyVisibility() {
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        for (int id : ids) {
            // Finds matches anywhere below the parent; androidx takes only its direct children.
            View view = ((ViewGroup) getParent()).findViewById(id);
            if (view != null) {
                view.setVisibility(getVisibility());
            }
        }
    }
}
