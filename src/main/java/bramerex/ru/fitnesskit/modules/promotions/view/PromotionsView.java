/*
 * Promotions screen contract: a redraw hook and the navigator that routers use to switch screens.
 */
package bramerex.ru.fitnesskit.modules.promotions.view;

import bramerex.ru.fitnesskit.app.FragmentNavigator;
import bramerex.ru.fitnesskit.base.BaseView;

public interface PromotionsView extends BaseView {
    void updateView();

    FragmentNavigator getFragmentNavigator();
}
