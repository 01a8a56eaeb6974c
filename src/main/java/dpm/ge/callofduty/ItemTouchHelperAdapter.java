package dpm.ge.callofduty;

/**
 * What the grid's drag and removal call on its adapter.
 */
public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
