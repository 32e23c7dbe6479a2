package unnamed;

import android.view.View;

import androidx.appcompat.widget.ScrollingTabContainerView;

public final class TabClickListener implements View.OnClickListener {
    public final ScrollingTabContainerView tabContainer;

    public TabClickListener(ScrollingTabContainerView tabContainer) {
        this.tabContainer = tabContainer;
    }

    @Override
    public final void onClick(View view) {
        ((TabView) view).tab.select();
        ScrollingTabContainerView container = tabContainer;
        int tabCount = container.c.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View child = container.c.getChildAt(i);
            // Every other child is set unselected, so only the clicked view, if it is a child,
            // stays selected.
            child.setSelected(child == view);
        }
    }
}
