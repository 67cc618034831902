/*
 * Holds a small serializable record of four strings, plus five static factories that each assemble
 * a fixed list of such records. Each factory creates a new ArrayList and appends ten records built
 * from literal title, image-link and description strings. The fourth field of each record gets
 * whatever AssetUtils.readAssetFile returns for a numbered path inside one asset folder, and the
 * factory then returns the list. No state is shared between the factories or between calls: every
 * call builds fresh objects and reads its ten asset paths again. So the methods can be called in
 * any order and any number of times.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.util.AssetUtils;

/**
 * Instances carry no behaviour beyond storage. Serializable is satisfied because every field is a
 * String, which is itself serializable, so an instance can be written whole by standard Java
 * serialization.
 */
public class ArticleModel implements Serializable {

    /**
     * Heading text for the entry; the factories below pass a literal Chinese string here, and
     * nothing in this class reads it back.
     */
    public String title;
    /**
     * An https link string to an image, kept as text only; this class never fetches or checks it,
     * so any loading, and any failure to load, happens wherever the value is consumed.
     */
    public String img;
    /**
     * Short summary text kept with the title; like the other fields it is public and mutable, so
     * any holder of an instance can overwrite it.
     */
    public String des;
    /**
     * Despite the name, the factories never store a literal address here: they store the string
     * AssetUtils.readAssetFile returns for an asset path such as 色彩搭配/1.txt, so what this field
     * holds depends entirely on that method's result.
     */
    public String url;

    /**
     * Leaves all four fields null; callers using it must assign every field they later read, since
     * nothing here supplies defaults.
     */
    public ArticleModel() {
    }

    /**
     * Stores the four arguments as given, in the order title, image link, description, last
     * string; there are no null or empty checks, so a null argument simply becomes a null field.
     */
    public ArticleModel(String title, String img, String des, String url) {
        this.title = title;
        this.img = img;
        this.des = des;
        this.url = url;
    }

    /**
     * Builds the list for the folder 色彩搭配, with ten entries whose last field comes from files
     * 1.txt to 10.txt in that folder. The returned ArrayList is new on each call and belongs to
     * the caller, so adding, removing or reordering entries there does not affect later calls,
     * which rebuild everything and read the ten files again.
     */
    public static List<ArticleModel> getData() {
        // Filled in insertion order, so list position decides which file an entry reads: index 0
        // maps to 1.txt and index 9 to 10.txt, that is, file number equals index plus one.
        List<ArticleModel> datas = new ArrayList<>();
        // The asset file is read while the constructor arguments are evaluated, before the
        // constructor runs. Nothing here catches exceptions and the method declares no throws
        // clause, so any unchecked exception from readAssetFile ends the whole call and no partial
        // list is returned.
        datas.add(new ArticleModel(
                "10组高级感配色，干净清爽！",
                "https://pic.rmb.bdstatic.com/bjh/240529/dump/788b39c25fc8727ac2466ed25896c59a.jpeg",
                "黑色与米色的交错，既打破了纯色的单调，又增添了一份复古的气息。这样的搭配既能够凸显出玫红色的热烈与张扬，又能够在细节中展现出一种低调的奢华感。",
                AssetUtils.readAssetFile("色彩搭配/1.txt")));

        datas.add(new ArticleModel(
                "怎样运用色彩合理搭配？",
                "https://pics1.baidu.com/feed/35a85edf8db1cb1363d01c78ad3ea64093584b9c.jpeg@f_auto?token=77909ad62aa06f59decc4c24a83de1bc",
                "色彩的合理搭配是摄影和设计中非常重要的一个方面，科学合理的配色确实能够显著提升作品的视觉效果和情感表达。",
                AssetUtils.readAssetFile("色彩搭配/2.txt")));
        datas.add(new ArticleModel(
                "推荐14组不会出错的高级配色公式，舒适耐看，谁穿谁美",
                "https://pics0.baidu.com/feed/a50f4bfbfbedab649bb0f75a971ac2cd78311e20.jpeg@f_auto?token=a685c81fc8fe8eae6a6ce1a40262c819",
                "时尚达人总懂得如何选配衣物的颜色，完美的着装不仅要款式独特新颖，还需颜色搭配得体和高级。今天我将介绍14种永不过时的“高级色彩搭配法则”，助你轻松打造既舒适又耐看的风格，彰显你的高雅品味。",
                AssetUtils.readAssetFile("色彩搭配/3.txt")));
        datas.add(new ArticleModel(
                "色彩搭配的101种方案，设计必备指南",
                "https://pic.rmb.bdstatic.com/bjh/news/ae40d0d3c4bc31a935daa8e6f0297ed8.png",
                "色彩搭配是设计中的关键环节，它决定了设计作品的氛围和整体定位。通过巧妙运用单色、明亮色、冷色和补色等不同的颜色，设计师可以创造出丰富多彩的视觉效果。",
                AssetUtils.readAssetFile("色彩搭配/4.txt")));
        datas.add(new ArticleModel(
                "快看，告别色彩搭配小白！一学就会的穿搭技巧",
                "https://pics1.baidu.com/feed/574e9258d109b3de26a375c3e8f2488f810a4cdc.jpeg@f_auto?token=4437b9d3148f1bd7c99882a42ae86abb",
                "在时尚的世界里，穿衣搭配不仅仅是对服饰的选择，更是对色彩的巧妙运用。颜色，作为视觉的第一印象，能够迅速传达出一个人的个性、情感和审美。本文将深入探讨穿衣搭配中颜色的运用技巧，帮助读者更好地掌握色彩搭配的魔法。",
                AssetUtils.readAssetFile("色彩搭配/5.txt")));
        datas.add(new ArticleModel(
                "收起你的黑白灰吧，2025春夏流行这4组“配色”，百搭简约又时髦",
                "https://pics0.baidu.com/feed/241f95cad1c8a786374954cbb304743271cf50b5.jpeg@f_auto?token=727ebd58f40175b090136982bcf74fb2",
                "春夏季的时尚，就算是一场“色彩的比拼”，在时尚这个大舞台上，善于运用色彩的女人，才能够笑到最后，若你总是一味的穿黑白灰，那么开局就已经输了。",
                AssetUtils.readAssetFile("色彩搭配/6.txt")));
        datas.add(new ArticleModel(
                "颜色不对，衣怎么穿都丑！最全的“色彩搭配”干货在这，显白高级",
                "https://pics3.baidu.com/feed/dc54564e9258d109e16d2c89d1af6fb46d814d05.jpeg@f_auto?token=2e77e1f4962c92d78f3dcd3222daefb8",
                "如果你不擅长色彩搭配，那么在穿衣方面需要掌握的技巧就会更多，很多女性平时搭配的时候就总是忽视色彩的关键性，一身搭配的色彩杂乱，不符合自己的气质，怎么搭配都显得不时髦。",
                AssetUtils.readAssetFile("色彩搭配/7.txt")));
        datas.add(new ArticleModel(
                "色彩搭配的多样技巧与原则",
                "https://pic.rmb.bdstatic.com/bjh/news/3d9161848d3572ab66d2da46da4da8df.png",
                "这种搭配方式涉及两个相距较远的色彩，如黄色与紫色、红色与绿色，它们搭配在一起，往往能产生醒目的视觉效果。",
                AssetUtils.readAssetFile("色彩搭配/8.txt")));
        datas.add(new ArticleModel(
                "色彩搭配学，让你的妆容更出彩",
                "https://pics6.baidu.com/feed/ac6eddc451da81cbb2187259b01e78180824312b.jpeg@f_auto?token=ecd005eb661bf0acbde3881146f2ef24",
                "在美妆的世界里，色彩不仅仅是视觉上的享受，更是个性与情感的表达。掌握色彩搭配学，就如同拥有了一把开启美丽之门的钥匙，能让你的妆容瞬间焕发异彩，无论是日常出行还是重要场合，都能成为焦点所在。本文将深入探讨色彩搭配的基本原理、不同肤色的适配法则、妆容色彩搭配的技巧以及实用案例分享，帮助你轻松驾驭色彩，让妆容更加出彩。",
                AssetUtils.readAssetFile("色彩搭配/9.txt")));
        datas.add(new ArticleModel(
                "穿衣不懂配色，衣服等于白买！不会出错的“万能配色公式”来了",
                "https://pics5.baidu.com/feed/2e2eb9389b504fc2cc9b41ecadc7871f91ef6d3f.jpeg@f_auto?token=b91cf36d27f0cf5fe6371fbedc558b44",
                "穿衣打扮最重要的就是配色，如果不懂配色搭配的话，可以说你的衣服几乎等于白买了，今天就给大家分享几个实用的万能穿衣配色公式，让你轻松提高闲置衣服的使用率。",
                AssetUtils.readAssetFile("色彩搭配/10.txt")));
        // On a normal return the list holds exactly ten entries, one per add call above.
        return datas;
    }


    /**
     * Same shape as getData, but draws its ten asset strings from the folder 色彩搭配1, again numbered
     * 1.txt through 10.txt in list order. Callers choose the folder by choosing the method, since
     * none of these methods takes a parameter.
     */
    public static List<ArticleModel> getData1() {
        List<ArticleModel> datas = new ArrayList<>();
        // Paths are relative strings passed straight to AssetUtils.readAssetFile, so the folder
        // prefix and file name must match the asset layout character for character.
        datas.add(new ArticleModel(
                "冬天穿紫色矜贵温柔，比你想象中美！",
                "https://pics1.baidu.com/feed/aa64034f78f0f736c06d7b9c8b38b616eac41313.jpeg@f_auto?token=a8919b2b7c81677c5b97e08c74227e98",
                "天冷的时候，大家都喜欢穿深色衣服，尤其是黑、灰这种深色调，好打理而且可以视觉显瘦，可以说是不出错的出街首选。",
                AssetUtils.readAssetFile("色彩搭配1/1.txt")));

        datas.add(new ArticleModel(
                "2025年春天紫色最受欢迎的6种搭配指南，谁穿谁好看！",
                "https://pic.rmb.bdstatic.com/bjh/250214/dump/539363d877354e0c12a75bab6e7ac363.jpeg",
                "紫色在春天里是一个很热门很受欢迎的颜色，从神秘冷艳到温柔仙气，可盐可甜，神秘又高贵。",
                AssetUtils.readAssetFile("色彩搭配1/2.txt")));
        datas.add(new ArticleModel(
                "紫色搭配10种颜色",
                "https://pics3.baidu.com/feed/f11f3a292df5e0fe9579f1c3cbe59ca65fdf7226.jpeg@f_auto?token=09fbcd97c8927419327cd6e1544d4652",
                "紫色，一种充满神秘与魅力的色彩，它既可以高贵冷艳，又能温柔浪漫。在色彩的世界里，紫色有着无限的搭配可能。我们来探索紫色与十种不同颜色的精彩搭配，从视觉效果、情感表达和适用场景三个方面进行深入分析。",
                AssetUtils.readAssetFile("色彩搭配1/3.txt")));
        datas.add(new ArticleModel(
                "被误会的“淡紫色”，太美了，春夏季这样穿，温柔优雅又高级",
                "https://pics2.baidu.com/feed/6609c93d70cf3bc758246be68a40b1adcd112a64.jpeg@f_auto?token=767443b8ef805efa84c5f33390371b71",
                "春夏时尚流行色，是清新温柔色的天下，比如这期我们要聊的淡紫色，温柔甜美但不甜腻，还带着几分清新和浪漫的气息，春夏季穿上淡紫色，温柔优雅又高级，美得直冒“仙气”。",
                AssetUtils.readAssetFile("色彩搭配1/4.txt")));
        datas.add(new ArticleModel(
                "今年春天流行“紫色系”，四个搭配技巧，30＋也能穿出优雅时髦范",
                "https://pics2.baidu.com/feed/cf1b9d16fdfaaf510b65f88be75b75e7f01f7a1d.jpeg@f_auto?token=699d8ce66512a7cf201e8cb2a077c6c8",
                "今年的流行色长春花蓝，就是融合了紫红色调与蓝色调的颜色，也就是我们常说的蓝紫色。可见时尚圈对于紫色系也是越来越钟爱了，不过紫色系在我们日常穿搭中却是很少有人会去触碰的颜色。",
                AssetUtils.readAssetFile("色彩搭配1/5.txt")));
        datas.add(new ArticleModel(
                "又仙又A的春日紫色系穿搭，紫色真的绝绝子！",
                "https://pics4.baidu.com/feed/b03533fa828ba61e97d72ab8cdf59806314e59bd.jpeg@f_auto?token=727986c76dd812b83dd45ece8b4e5c9d",
                "又仙又A的春日紫色系穿搭，紫色真的绝绝子！紫色一向是春夏的必备色彩，只要加入在穿搭中便立即变得甜美柔和。",
                AssetUtils.readAssetFile("色彩搭配1/6.txt")));
        datas.add(new ArticleModel(
                "紫色这么穿，简直美极了！",
                "https://pics7.baidu.com/feed/b812c8fcc3cec3fd4cf92915b1eb2d338694277f.jpeg@f_auto?token=2e6025aebf82613f818b7403c99b44b8",
                "紫色代表着女性特有的浪漫与唯美，非常符合秋日慵懒的特征，一起来感受一下这4种紫色单品的搭配tips吧。",
                AssetUtils.readAssetFile("色彩搭配1/7.txt")));
        datas.add(new ArticleModel(
                "厌倦了红色？不妨试试高贵的“紫色”，四个技巧，让你穿出时髦感",
                "https://pics1.baidu.com/feed/d833c895d143ad4be86fdc3a138c29a2a50f0626.jpeg@f_auto?token=5bad7692b60ee96f6c66571e1adcaade",
                "每年过年，很多女性都是以红色服装为主，但时间长了也会让人感觉到视觉疲劳。如果你也厌倦了红色，那这个春节大家不妨试试高贵的“紫色”穿搭，红和蓝结合出来的色调，会让你的穿搭更加有韵味。",
                AssetUtils.readAssetFile("色彩搭配1/8.txt")));
        datas.add(new ArticleModel(
                "紫色的最佳配色是什么",
                "https://pics2.baidu.com/feed/a71ea8d3fd1f4134e765875877daaec1d0c85e92.jpeg@f_auto?token=4e4a5cf0c25aa2ce32e89579d16234ba",
                "紫色的最佳配色是紫色加白色；紫色加紫色；紫色加灰色；紫色加黑色；紫色加蓝色；紫色加黄色；同色系配色；邻进色系配色；对比色系配色；互补色系配色。穿搭不仅是衣服款式的选择，还是色彩的搭配。",
                AssetUtils.readAssetFile("色彩搭配1/9.txt")));
        datas.add(new ArticleModel(
                "紫色浪漫邂逅：与完美配色的不期而遇，绽放你无与伦比的优雅气质",
                "https://pics5.baidu.com/feed/71cf3bc79f3df8dcd1ad73388d53cb8546102853.jpeg@f_auto?token=581118cb7c192d20bc85d0b83a808bec",
                "在这个色彩斑斓的世界里，每一种颜色都承载着独特的情感与魅力，而紫色，无疑是其中最为神秘而高贵的一位。",
                AssetUtils.readAssetFile("色彩搭配1/10.txt")));
        return datas;
    }

    /**
     * Third factory, reading from the folder 色彩搭配2, and repeating the pattern of the previous two.
     * Adding an eleventh entry means appending an add call with a matching path such as
     * 色彩搭配2/11.txt; no count is stored anywhere else in this class.
     */
    public static List<ArticleModel> getData2() {
        List<ArticleModel> datas = new ArrayList<>();
        // The image string is kept verbatim, query part included; the class does no trimming or
        // validation, so whatever characters the literal holds reach callers unchanged.
        datas.add(new ArticleModel(
                "世界上最惊艳的7组配色穿搭，回头率200%！",
                "https://pics5.baidu.com/feed/f603918fa0ec08fab45c12332540a66254fbda00.jpeg@f_auto?token=82d36ff47b4da1fb4c00d4640deb9359",
                "惊艳的配色穿搭，总能让人眼前一亮，犹如调色盘上的璀璨星辰，让人忍不住的回头看。",
                AssetUtils.readAssetFile("色彩搭配2/1.txt")));

        datas.add(new ArticleModel(
                "绿色裤子搭配指南：从清新脱俗到个性张扬，探索多样上衣搭配技巧",
                "https://pics3.baidu.com/feed/adaf2edda3cc7cd932d2bba575719531b90e914a.jpeg@f_auto?token=3ca4802b108f20e704c7b305c7b31c08",
                "绿色，作为自然界中最为生机勃勃的色彩之一，当它融入时尚领域，便成为了一种充满活力与个性的选择。",
                AssetUtils.readAssetFile("色彩搭配2/2.txt")));
        datas.add(new ArticleModel(
                "军绿色裤子配什么颜色的上衣好看？轻松成为街头焦点",
                "https://pics6.baidu.com/feed/c83d70cf3bc79f3da27f5a8643dc2e1d738b2970.jpeg@f_auto?token=1f729e19f6ee5096ad12f433f5923e80",
                "那么，军绿色裤子到底配什么颜色的上衣好看呢？今天就来给大家分享一下军绿色裤子的时尚搭配技巧，让你轻松成为街头焦点！",
                AssetUtils.readAssetFile("色彩搭配2/3.txt")));
        datas.add(new ArticleModel(
                "绿色可不是春天的专属：冬日绿色这样配，真的又高级又亮眼！",
                "https://pics3.baidu.com/feed/b2de9c82d158ccbf0e0e251864909933b1354133.jpeg@f_auto?token=c75f5e6ea989b4fbeca70fc879ce3fa2",
                "但绿色可不是春天的专属，尤其是近几年，复古风的兴起，在冬日，绿色在穿搭上也备受关注。",
                AssetUtils.readAssetFile("色彩搭配2/4.txt")));
        datas.add(new ArticleModel(
                "绿色潮流风向标：解锁清新配色，塑造女性时尚新形象！",
                "https://pics3.baidu.com/feed/2fdda3cc7cd98d1049ba87cb9a7a01007aec90b6.jpeg@f_auto?token=62f691a68cbe177401b5fd4e78df179f",
                "在色彩斑斓的时尚世界里，绿色以其生机勃勃、清新自然的特性，成为了许多女性钟爱的颜色。它不仅能够让人联想到大自然的宁静与和谐，还能巧妙地提升穿着者的气质与活力。",
                AssetUtils.readAssetFile("色彩搭配2/5.txt")));
        datas.add(new ArticleModel(
                "春天的到来、看完绿色的穿搭，突然觉得复古红不香了",
                "https://pics4.baidu.com/feed/f9dcd100baa1cd11804afce69eae39f7c1ce2d44.jpeg@f_auto?token=827a02a9fee6b2e16c8ac1b203604578",
                "春季的到来大家是不是还在觉得复古红好穿搭呀？今年的绿色和春天更为搭配哦。但关于绿色穿搭概念，好多人都会认为比较不好搭配。",
                AssetUtils.readAssetFile("色彩搭配2/6.txt")));
        datas.add(new ArticleModel(
                "绿色最佳单品配色",
                "https://pics2.baidu.com/feed/d6ca7bcb0a46f21f228a5ea6f02f066b0d33ae9b.jpeg@f_auto?token=3f518ea361263216ad9e25e3b55dfe18",
                "绿色是类似于春天的绿叶和嫩草的颜色，代表着清新、希望、宁静、青春，适合和 灰色、牛仔蓝、白色、黄色、黑色、 等颜色搭配。",
                AssetUtils.readAssetFile("色彩搭配2/7.txt")));
        datas.add(new ArticleModel(
                "关于「绿色」的好看，配色很关键！",
                "https://pics5.baidu.com/feed/11385343fbf2b211b285465688176e370dd78ea1.jpeg@f_auto?token=02b643f7127d7520633533292fad1d61",
                "“绿色是生命的颜色”这是流传已久的俗话，没错，绿色确实是最能让我们快速联想到生命的颜色。",
                AssetUtils.readAssetFile("色彩搭配2/8.txt")));
        datas.add(new ArticleModel(
                "不只有黑白色才能穿出高级感，绿色系搭配更适合盛夏，减龄有气质",
                "https://pics7.baidu.com/feed/a5c27d1ed21b0ef4661284ed733cd1d083cb3e89.jpeg@f_auto?token=35444735a47a287ee31d115db5e6f607",
                "每个女生在穿搭上都拒绝不了高级感的搭配，但是在大部分女性的眼里，高级感的搭配中最常见的色彩就是基础的黑白灰色，这种经典的基础色虽然不抢眼，但是在彰显气质感这方面确实是未逢敌手的，不过今年夏季想要穿出高级感的话，不必只局限在黑白灰色上面，不只有黑白色才能穿出高级感，绿色系搭配更适合盛夏，减龄又有气质。",
                AssetUtils.readAssetFile("色彩搭配2/9.txt")));
        datas.add(new ArticleModel(
                "别再说绿色难穿了！瞧这三个绿色绝美配色，每个都堪称典范",
                "https://pics7.baidu.com/feed/f3d3572c11dfa9ec516d8f07e52a2c04908fc166.jpeg@f_auto?token=a10dafd532754579980b3079093c0661&s=11347995465157D6AD810A17030050E2",
                "冬天选衣服是不是看颜色来选的比较多，每年都要种草几件新衣服，款式大同小异，颜色总要换一换。这次就带来绿色的穿搭，这一抹小清新的绿色，让人好感度增加。",
                AssetUtils.readAssetFile("色彩搭配2/10.txt")));
        return datas;
    }

    /**
     * Fourth factory, for the folder 色彩搭配3; like the others it performs ten asset reads per call,
     * so callers that need the list repeatedly pay that cost each time unless they keep the
     * returned list.
     */
    public static List<ArticleModel> getData3() {
        List<ArticleModel> datas = new ArrayList<>();
        // Entries from different factories, or from separate calls to one factory, are distinct
        // objects even when their strings coincide, and within one call no entry is shared between
        // positions.
        datas.add(new ArticleModel(
                "橙色系最惊艳的7组配色穿搭，太吸睛了！",
                "https://pics7.baidu.com/feed/b8389b504fc2d562b15687f0d5e82ee077c66c5d.jpeg@f_auto?token=7aa17133126d245ed0ca2e102280de35",
                "橙色是暖色调里最有代表性的色彩，它像一颗熟透的甜橙，散发着阳光的温度和生命的活力。",
                AssetUtils.readAssetFile("色彩搭配3/1.txt")));

        datas.add(new ArticleModel(
                "橙色穿搭太挑人？教你5种高级配色思路，谁穿谁显白！",
                "https://pics3.baidu.com/feed/d31b0ef41bd5ad6efc98b3caa8a293d4b6fd3c21.jpeg@f_auto?token=ae0116d5c28ad83f7589e3fe43c1bb06",
                "橙色显白提气色，牛仔蓝撞出青春火花，复古棕穿出秋冬质感！从清新白到潮酷紫，5种配色公式让你把“活力炸弹”穿成日常时尚：通勤约会显高级，街拍炸街秒出片，别再让橙色在衣橱吃灰！",
                AssetUtils.readAssetFile("色彩搭配3/2.txt")));
        datas.add(new ArticleModel(
                "橙色搭配这5种颜色，回头率200",
                "https://pics6.baidu.com/feed/0df3d7ca7bcb0a4666d2367adfe7852b6a60af11.jpeg@f_auto?token=6c9699f91f15c69ad6be96a2d253ee3b",
                "橙色闻着会显得它是一个非常热情奔放的颜色，所以两者搭配在一起，会相得益彰，还能起到画龙点睛的效果。",
                AssetUtils.readAssetFile("色彩搭配3/3.txt")));
        datas.add(new ArticleModel(
                "橙色配色指南：打造和谐与亮眼的视觉效果",
                "https://pics4.baidu.com/feed/810a19d8bc3eb135f7e94e060324d1dcfd1f442f.jpeg@f_auto?token=89609c8ed3993bfb9a9930dae1065ed1",
                "橙色，一种充满活力、热情和温暖的颜色，常常让人联想到阳光、秋叶和柑橘类水果。在设计、时尚和日常生活中，橙色都是一种引人注目的选择。",
                AssetUtils.readAssetFile("色彩搭配3/4.txt")));
        datas.add(new ArticleModel(
                "橙色搭配什么颜色好看",
                "https://pics1.baidu.com/feed/b03533fa828ba61eda77e96c3e4d3b05314e5964.jpeg@f_auto?token=9caa44e844bfc60a59959dc3890dabe6",
                "在色彩搭配的世界里，橙色以其独特的活力与温暖，成为了许多时尚达人和设计师的心头好。",
                AssetUtils.readAssetFile("色彩搭配3/5.txt")));
        datas.add(new ArticleModel(
                "活力四射的橙色搭配秘籍：搭配这些颜色，穿搭从此不再单调",
                "https://pics1.baidu.com/feed/730e0cf3d7ca7bcb0291c3f49d288d6df724a836.jpeg@f_auto?token=e9b8f5f481c284868ba972f312d03762",
                "橙色，一种充满阳光与活力的颜色，总能让人在人群中脱颖而出。然而，要想将橙色穿得既时尚又得体，就需要巧妙地搭配其他颜色。",
                AssetUtils.readAssetFile("色彩搭配3/6.txt")));
        datas.add(new ArticleModel(
                "橙色搭配什么颜色好看？探寻橙色与其他颜色的完美搭配秘诀",
                "https://pics0.baidu.com/feed/b812c8fcc3cec3fdaec30d9e7df2fb30859427e1.jpeg@f_auto?token=ee8f64fe1f533a1e4e677c350ed44295   ",
                "提到时尚界中充满活力与热情的颜色，橙色绝对是当仁不让的 “主角” 之一。它宛如初升的朝阳，散发着耀眼光芒，又似金秋的硕果，洋溢着丰收的喜悦，总能在第一时间吸引人们的目光，让人眼前一亮。",
                AssetUtils.readAssetFile("色彩搭配3/7.txt")));
        datas.add(new ArticleModel(
                "什么颜色能搭配橙色？来看看这些时尚穿搭灵感！",
                "https://pics2.baidu.com/feed/5d6034a85edf8db11db606db4669f75b574e744a.jpeg@f_auto?token=fe87982479765cc1a0907f4e3a942c64",
                "当提到橙色，许多人可能会觉得这是一个耀眼又热情的颜色，似乎总是能带来活力和气息。然而，搭配橙色并不是一件简单的事情。",
                AssetUtils.readAssetFile("色彩搭配3/8.txt")));
        datas.add(new ArticleModel(
                "橙色和哪个颜色最配！怎样穿搭才最亮眼！",
                "https://pics3.baidu.com/feed/9c16fdfaaf51f3deff66f5498bd15e133b297996.jpeg@f_auto?token=60a3cb7b65879c1f495a9e08d4495cbd",
                "橙色是一种明亮、鲜艳且充满活力的颜色，它可以为你的穿搭增添一抹亮丽和时尚感。然而，与哪些颜色最搭配才能展现出最佳效果呢？",
                AssetUtils.readAssetFile("色彩搭配3/9.txt")));
        datas.add(new ArticleModel(
                "橙色搭配什么颜色才最好看？教你几招，让你的造型既亮眼又和谐！",
                "https://pics2.baidu.com/feed/34fae6cd7b899e51ba96ee469094a43cc8950d0f.jpeg@f_auto?token=f780a20181aa4fe4a1a5e2b4223e7b37",
                "橙色，这一抹鲜明而充满活力的色彩，如同初升的太阳或熟透的果实，总能瞬间抓住人们的视线，为穿搭增添一抹不可忽视的亮色。",
                AssetUtils.readAssetFile("色彩搭配3/10.txt")));
        return datas;
    }

    /**
     * Fifth and last factory, for the folder 色彩搭配4, following the same index-to-file rule: for
     * example, the entry at index 4 reads 色彩搭配4/5.txt.
     */
    public static List<ArticleModel> getData4() {
        List<ArticleModel> datas = new ArrayList<>();
        // All four constructor parameters are String, so the compiler cannot catch arguments given
        // in the wrong order; the order must stay title, image link, description, asset read, or
        // fields are silently swapped.
        datas.add(new ArticleModel(
                "假日出游黄色的5种色彩搭配，给人一种温柔气质、高级时髦的感觉",
                "https://pics2.baidu.com/feed/32fa828ba61ea8d360638998f968ef42241f585c.jpeg@f_auto?token=7f40684d9db8819ce8f3314b1388b493",
                "时尚且气场满满的黄色能给人带来轻松、欢快、充满活力和阳光的感觉……简直是超级高级的暖色调，也能让人感到快乐和希望！",
                AssetUtils.readAssetFile("色彩搭配4/1.txt")));

        datas.add(new ArticleModel(
                "黄色衣服如何配色更显高级",
                "https://pics7.baidu.com/feed/6a63f6246b600c33a35a04f3390f4200d9f9a1b8.jpeg@f_auto?token=8e11e77032ec22cf3a91488498d9022a",
                "在时尚界，色彩搭配一直是一门深奥而又迷人的艺术。而黄色，作为色彩中极为鲜明且富有活力的一员，如何在配色上更显高级，成为了许多时尚爱好者不断探索的课题。",
                AssetUtils.readAssetFile("色彩搭配4/2.txt")));
        datas.add(new ArticleModel(
                "黄色+蓝色，秋天最惊艳的配色穿搭！显白又减龄！",
                "https://pic.rmb.bdstatic.com/bjh/241009/dump/cf4881bcde4b5533aa59c78b9f588d3a.jpeg",
                "黄色是一种充满活力和温暖的色彩，代表着秋日的阳光和成熟的果实。而蓝色则带来宁静与深邃，仿佛秋日清澈的天空和宁静的湖水。",
                AssetUtils.readAssetFile("色彩搭配4/3.txt")));
        datas.add(new ArticleModel(
                "黄色配什么颜色？这几个组合绝不出错！",
                "https://pics0.baidu.com/feed/b999a9014c086e069fb4599fdc3b17fb0bd1cb8d.jpeg@f_auto?token=1d7848a0701558f085aadb292d499c0f",
                "黄色，作为色彩中的活力担当，总是能在第一时间抓住人们的眼球。它宛如一抹暖阳，带来轻快、明亮和希望的感觉。但很多人在搭配黄色时，常常感到困惑：黄色配什么颜色比较好看呢？现在，就来为大家揭晓黄色的最佳配色方案。",
                AssetUtils.readAssetFile("色彩搭配4/4.txt")));
        datas.add(new ArticleModel(
                "2024春夏流行色来了，5种黄色穿搭配色公式，黄色穿对真是美炸了",
                "https://pics1.baidu.com/feed/1e30e924b899a9013b80ca5f5bf7b6760308f596.jpeg@f_auto?token=8db795bf173d3371d39aaddad59d2ebf",
                "黄色以其活力四射和积极阳光的形象，成为了不少时尚品牌和设计师的新宠。但是，对于很多中年女性来说，黄色的搭配似乎是一个挑战。",
                AssetUtils.readAssetFile("色彩搭配4/5.txt")));
        datas.add(new ArticleModel(
                "黄色搭配什么颜色比较高级",
                "https://pics0.baidu.com/feed/1b4c510fd9f9d72a27e323728e93803a359bbb25.jpeg@f_auto?token=ead13635727e621a153d0a20eea37edf",
                "黄色，是一种充满活力与温暖的色彩，但要将其搭配出高级感，却需要一些巧妙的选择。黄色搭配黑色，白色，灰色，蓝色，绿色，金色，都比较高级。",
                AssetUtils.readAssetFile("色彩搭配4/6.txt")));
        datas.add(new ArticleModel(
                "解锁黄色搭配新思路，让穿搭不再单调",
                "https://pic.rmb.bdstatic.com/bjh/news/189e373bc3294fa26a13d6f1fa923d19.png",
                "明亮黄色穿出高级感：冷白皮选柠檬黄配本白，黄黑皮用姜黄搭米白。职场选灰+姜黄，宴会宝蓝+明黄更吸睛，梨形身材上黄下棕显高5cm。",
                AssetUtils.readAssetFile("色彩搭配4/7.txt")));
        datas.add(new ArticleModel(
                "黄色调的5组配色，令人赞叹不已，彰显了高级感",
                "https://pic.rmb.bdstatic.com/bjh/down/c811edd79cd715156d64f7a86aaa826d.jpeg",
                "什么是惊艳的色彩搭配呢？那就是能够给人以视觉冲击，令人眼前一亮的感觉，仅仅一眼就能吸引人的配色。现在让我们一起探索一下，哪些颜色与黄色搭配会给人带来吸引力的感觉。",
                AssetUtils.readAssetFile("色彩搭配4/8.txt")));
        datas.add(new ArticleModel(
                "黄色搭配什么颜色好看？",
                "https://pics5.baidu.com/feed/b999a9014c086e0696e6c6b72c96e1fa0bd1cb29.jpeg@f_auto?token=9a2a483924410285cadd8589c93ceb02",
                "在时尚界，色彩搭配是一门既深奥又充满创意的艺术。每一抹色彩都蕴含着独特的情感与氛围，而当它们巧妙融合时，便能创造出令人瞩目的视觉效果。",
                AssetUtils.readAssetFile("色彩搭配4/9.txt")));
        // Last add call, so the list returned next has size ten, with this entry at index 9
        // reading 色彩搭配4/10.txt.
        datas.add(new ArticleModel(
                "夏季流行这种黄色！这么搭时髦又减龄，太高级了！",
                "https://pics2.baidu.com/feed/1e30e924b899a901c744df3eac0d3a770308f5ee.jpeg@f_auto?token=d31cace9859ff2f37ff35da76e29ef5c",
                "夏季，应该是什么颜色的呢？有人说，它应该是绿色的，也有人说它是蓝色的，但Lily觉得，它也可以是黄色的。",
                AssetUtils.readAssetFile("色彩搭配4/10.txt")));
        // The caller receives the same ArrayList that was just filled, so both the list and the
        // public fields of its entries can be modified freely.
        return datas;
    }
}
