package dpm.ge.callofduty;

import java.util.ArrayList;

/**
 * Holds one int, Page, which is written by setName and read by getName.
 */
public class appPages extends ArrayList<appPages> {
    private int Page;

    public void setName(int Name){
        this.Page=Name;
    }
    public int getName() {
        return Page;
    }
}
