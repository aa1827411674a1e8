package app.view.reset;

import a.j.n.Q;

import android.view.View;
import android.view.animation.Interpolator;

public final class ViewReset {
    /**
     * 重置view的属性
     */
    public static void resetView(View view) {
        Q.a(view, 1f);
        Q.i(view, 1f);
        Q.h(view, 1f);
        Q.k(view, 0f);
        Q.j(view, 0f);
        Q.e(view, 0f);
        Q.g(view, 0f);
        Q.f(view, 0f);
        // Integer division: a measured height of 101 gives 50. Before the first measure, both
        // sizes are 0.
        Q.d(view, view.getMeasuredHeight() / 2);
        Q.c(view, view.getMeasuredWidth() / 2);
        Q.a(view).a((Interpolator) null).b(0);
    }
}
