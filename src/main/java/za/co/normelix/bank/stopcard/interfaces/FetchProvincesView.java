/*
 * Operations a provinces presenter calls on its screen: the loaded province list, or an error or
 * failure state.
 */
package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.Province;
import java.util.List;

public interface FetchProvincesView extends BaseView {
    void showProvinces(List<Province> provinceList);

    void showError(Object any);

    void showFailure(Object any);
}
