package bramerex.ru.fitnesskit.modules.payment.pre_payment.view;

import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentPresenter;

/**
 * The pre-payment screen as its assembler sees it.
 */
public interface PrePaymentFragmentView extends PrePaymentView {
    PrePaymentPresenter getPresenter();

    void setPresenter(PrePaymentPresenter presenter);
}
