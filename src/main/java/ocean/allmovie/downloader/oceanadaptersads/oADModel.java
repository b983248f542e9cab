/*
 * Plain data holder: a status plus a list of entries, each naming an app with its icon and link.
 */
package ocean.allmovie.downloader.oceanadaptersads;

import java.util.ArrayList;

public class oADModel {

    public ArrayList<Content> content= new ArrayList<>();
    public String status;

    public class Content{
        public String app_icon;
        public String app_name;
        public String app_link;

    }
}
