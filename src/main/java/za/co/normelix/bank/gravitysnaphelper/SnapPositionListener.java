package za.co.normelix.bank.gravitysnaphelper;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

/**
 * The module's name for the snap listener of the GravitySnapHelper library: told the position of
 * the item a horizontal list settled on.
 */
public interface SnapPositionListener extends GravitySnapHelper.SnapListener {
}
