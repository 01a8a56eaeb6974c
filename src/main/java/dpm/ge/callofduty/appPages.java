/*
 * Because it extends ArrayList of its own type, it can also hold a list of pages.
 */
package dpm.ge.callofduty;

import java.util.ArrayList;

/**
 * Holds one int, Page.
 */
public class appPages extends ArrayList<appPages> {
    private int Page;

    public void setPage(int Page){
        this.Page=Page;
    }
    public int getPage() {
        return Page;
    }
}
