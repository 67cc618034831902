/*
 * Builds the fixed list of twenty inspiration cards, each pairing a remote image address with the
 * colors string of one palette. getData slices palettes 60 to 79 from
 * ColorRepository.loadPalettes, which leaves palettes 0 to 59 for the palette list screen. It
 * pairs slice entry i with the i-th hard-coded image. The models are plain public-field holders
 * that adapters read directly.
 */
package tai.mengzhu.circle.entity;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.util.ColorRepository;

/**
 * Both fields are public and set only in the constructor, and nothing here checks them for null.
 */
public class LinGanModel {
    public String img;
    public String colors;


    public LinGanModel(String img, String colors) {
        this.img = img;
        this.colors = colors;
    }

    /**
     * Returns a new list on each call, built in a fixed order so position i shows image i with
     * palette 60 + i.
     */
    public static List<LinGanModel> getData() {
        // subList(60, 80) covers indexes 60 through 79, exactly the twenty entries read below. It
        // throws IndexOutOfBoundsException if loadPalettes returns fewer than 80 palettes. data is
        // a view of that list, so data.get(3) is palette 63.
        List<YanSeModel> data = ColorRepository.loadPalettes().subList(60, 80);

        List<LinGanModel> list = new ArrayList<>();
        list.add(new LinGanModel("https://img0.baidu.com/it/u=258763353,3507057611&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1084", data.get(0).colors));
        list.add(new LinGanModel("https://img2.baidu.com/it/u=2890402836,3195744287&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1084", data.get(1).colors));
        list.add(new LinGanModel("https://img0.baidu.com/it/u=1633495775,860495014&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1082", data.get(2).colors));
        list.add(new LinGanModel("https://img2.baidu.com/it/u=788064304,3776569123&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1084", data.get(3).colors));
        list.add(new LinGanModel("https://img0.baidu.com/it/u=3687948105,3120201877&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1109", data.get(4).colors));
        list.add(new LinGanModel("https://img1.baidu.com/it/u=276783212,2510701685&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1086", data.get(5).colors));
        list.add(new LinGanModel("https://img2.baidu.com/it/u=2323778608,1804770070&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1000", data.get(6).colors));
        list.add(new LinGanModel("https://img1.baidu.com/it/u=3941977389,2453196106&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1086", data.get(7).colors));
        list.add(new LinGanModel("https://img1.baidu.com/it/u=186285974,1928083093&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1000", data.get(8).colors));
        list.add(new LinGanModel("https://img1.baidu.com/it/u=3224986154,2281554977&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=677", data.get(9).colors));
        list.add(new LinGanModel("https://img1.baidu.com/it/u=2350170983,1033727958&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=1722", data.get(10).colors));
        list.add(new LinGanModel("https://img0.baidu.com/it/u=445063457,239637550&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1084", data.get(11).colors));
        list.add(new LinGanModel("https://img2.baidu.com/it/u=4099402129,1993607582&fm=253&fmt=auto&app=138&f=JPEG?w=450&h=800", data.get(12).colors));
        list.add(new LinGanModel("https://img1.baidu.com/it/u=2887663193,43872416&fm=253&fmt=auto&app=138&f=JPEG?w=427&h=759", data.get(13).colors));
        list.add(new LinGanModel("https://img2.baidu.com/it/u=2552525654,2703955818&fm=253&fmt=auto&app=138&f=JPEG?w=429&h=800", data.get(14).colors));
        list.add(new LinGanModel("https://img0.baidu.com/it/u=1868320949,1070066918&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=888", data.get(15).colors));
        list.add(new LinGanModel("https://img2.baidu.com/it/u=1650112640,3508670636&fm=253&fmt=auto&app=138&f=PNG?w=500&h=1027", data.get(16).colors));
        list.add(new LinGanModel("https://img0.baidu.com/it/u=2964393463,2933128463&fm=253&fmt=auto&app=138&f=JPEG?w=239&h=415", data.get(17).colors));
        list.add(new LinGanModel("https://img2.baidu.com/it/u=2303459877,3141562667&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889", data.get(18).colors));
        list.add(new LinGanModel("https://img0.baidu.com/it/u=2826609330,3500406698&fm=253&fmt=auto&app=138&f=PNG?w=500&h=889", data.get(19).colors));


        // The list holds exactly twenty models, matching the twenty slice entries. Adding a card
        // needs both a new image and a wider subList range, or get would run past index 19.
        return list;
    }
}
