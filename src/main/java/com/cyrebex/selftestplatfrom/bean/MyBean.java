/*
 * Builds a tree of nodes, each holding a name, an int img and an optional child list of MyBean.
 * The third constructor also sets the inherited isEnabled field from show.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class MyBean extends BaseSelectableItem {
   public String name ;
    public int img ;
    public List<MyBean> list ;

    public MyBean(String name,int img){
        this.name = name ;
        this.img = img ;
    }
    public MyBean(String name,List<MyBean> list){
        this.name = name ;
        this.img = img ;
        this.list = list ;
    }
    public MyBean(String name, List<MyBean> list ,boolean show){
        this.name = name ;
        this.img = img ;
        this.list = list ;
        isEnabled = show ;
    }
}
