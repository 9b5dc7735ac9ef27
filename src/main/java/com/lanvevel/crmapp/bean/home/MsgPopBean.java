/*
 * Pairs a label with an int image reference, both set in the only constructor and changeable later
 * through setters. The class has no no-argument constructor.
 */
package com.lanvevel.crmapp.bean.home;

/**
 * 消息页右上角弹出菜单的一项：名称和图标资源。
 */
public class MsgPopBean {

    private String name;
    private int img;  //drawable 资源 id

    public MsgPopBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
