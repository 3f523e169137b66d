/*
 * Holds the endpoint addresses the app calls, as static strings built by appending a fixed suffix
 * to one of several base prefixes. Each base sets how its suffix is read. Some end in a query key
 * such as `op=` or `m=`, so the suffix becomes that key's value plus any extra pairs. Others end
 * in `/`, so the suffix becomes a path. Every derived field is computed once, in declaration
 * order, when the class is first initialized. Only the first two fields are final; the rest can be
 * reassigned at runtime, and the fields built from them keep their old values.
 */
package com.peltetra;

/**
 * Has only static fields and no methods, so nothing here sends a request or adds parameters.
 * BASE_URL and GET_INDEX_DATA are final and built only from literals, which makes them
 * compile-time constants that Java copies into the code reading them. Changing them means
 * recompiling those readers; every other field is read at run time.
 */
public class ApiUrl {
    // 基础链接
    public static final String BASE_URL = "http://devapi.studyhub.example";

    // 首页数据
    public static final String GET_INDEX_DATA = BASE_URL + "/index/getindexdata"; /* 获取首页资讯 */

    /**
     * INDEXURL ends with the `m=` key, so a suffix such as CHAXUN's yields the parameters m=sbs,
     * c=app and a=list_all. This field is not final, but reassigning it later does not update
     * KAOSHI, CHAXUN or the others, which copied its value at class initialization.
     */
    public static String INDEXURL = "http://api.coursenet.example/index.php?m=";
    /**
     * OPENURL ends with `?`, so each word-list entry below appends a complete `action=...` pair.
     * For example, DANCIKULIEBIAO yields action=QDBook and sort=0. Anything appended to this base
     * must start with a key, not with `&`.
     */
    public static String OPENURL = "https://sys.examprep.example/api/xcx/Aword?";
    /**
     * URL ends with the `op=` key. The first token of each suffix is therefore the op value, and
     * anything after `&` is an extra parameter.
     */
    public static String URL = "http://api.coursenet.example/api.php?op=";
    /**
     * url differs from URL only in letter case, and Java treats the two as separate fields. url is
     * the bare host root, and no entry in this class is built from it.
     */
    public static String url = "http://api.coursenet.example/";
    /**
     * Base fields must stay declared above the fields that use them. Static initializers run top
     * to bottom, and a simple-name forward reference inside an initializer does not compile.
     */
    public static String LOGIN = URL + "login";
    /**
     * BANNER traces as op=positionnew with posid=1, page=1 and pagesize=5. The page and page size
     * are fixed in the string rather than supplied per call.
     */
    public static String BANNER = URL + "positionnew&posid=1&page=1&pagesize=5";
    /**
     * NEWEST and NEWS hold the same value, op=news. They are independent fields, so editing one
     * leaves the other pointing at the old endpoint.
     */
    public static String NEWEST = URL + "news";
    public static String JINGXUAN = URL + "position&posid=43";
    public static String FENXIAO = URL + "school";
    public static String NEWS = URL + "news";
    public static String KAOSHI = INDEXURL + "sbs&c=app&a=public_allspecialtyname";
    /**
     * MIANFEI and KECHENGDETAILS resolve to the identical m=dbsource, c=vcall, a=GetVideos_blws
     * query.
     */
    public static String MIANFEI = INDEXURL + "dbsource&c=vcall&a=GetVideos_blws";
    public static String CHAXUN = INDEXURL + "sbs&c=app&a=list_all";
    /**
     * SCHOOLCHACUN and ZHUZHUANGTU both resolve to the public_jsonschoolscore action with m=sbs
     * and c=app.
     */
    public static String SCHOOLCHACUN = INDEXURL + "sbs&c=app&a=public_jsonschoolscore";
    public static String KECHENGDETAILS = INDEXURL + "dbsource&c=vcall&a=GetVideos_blws";
    public static String KECHENMULU = INDEXURL + "dbsource&c=vcall&a=GetVideosList_blws";
    public static String BAOMING = URL + "form";
    public static String GETSMSTOKEN = URL + "sms_token";
    public static String GETIMGCODE = URL + "ylsms_checkcode";
    public static String GETSMSCODE = URL + "ylsms_zsb";
    public static String SMSCHECK = URL + "ylsms_midcheck";
    public static String FORGETPWD = INDEXURL + "member&c=index&a=public_forget_password_mobile_phone&type=app";
    /**
     * VIDEOCOLLECTION and QUXIAOVIDEO share the yl_favorite_videos_op_blws value. ADDVIDEO uses
     * yl_favorite_videos_blws, without the `_op` part.
     */
    public static String VIDEOCOLLECTION = URL + "yl_favorite_videos_op_blws";
    /**
     * SYSTEMNEWS passes op=position with no posid. JINGXUAN and NEWBANNER add posid 43 and 41 to
     * the same op.
     */
    public static String SYSTEMNEWS = URL + "position";/*position 我的消息 */
    public static String FEEDBACK = URL + "feedback";/*用户反馈 */
    public static String USERINFO = URL + "userinfo";/* 获取用户信息 */
    public static String UPLOADAVATAR = INDEXURL + "member&c=index&a=s_modify_photo";
    public static String RESETPWD = URL + "new_reset_pwd";
    public static String RESETNICK = INDEXURL + "member&c=index&a=s_modify_nick";
    public static String ABOUTUS = INDEXURL + "content&c=index&a=lists&catid=226";
    public static String ADDVIDEO = URL + "yl_favorite_videos_blws";
    /**
     * NEWBANNER repeats BANNER's paging of page 1 and size 5, but it uses op=position rather than
     * positionnew, with posid 41.
     */
    public static String NEWBANNER = URL + "position&posid=41&page=1&pagesize=5";
    public static String QUXIAOVIDEO = URL + "yl_favorite_videos_op_blws";
    public static String TUIJIANKECHNEG = INDEXURL + "dbsource&c=vcall&a=GetVideosRL_blws";
    public static String VIDEOCISHU = INDEXURL + "dbsource&c=vcall&a=MinusTimes";
    public static String SELECTCOURSE = URL + "selectcourse";
    public static String YLSMSMZH = URL + "ylsms_mzh";
    public static String SRESETPWD = URL + "s_reset_password";
    public static String REGISTER = URL + "register";
    public static String FENXIAONAME = URL + "branch";
    public static String XUEXIFEN = INDEXURL + "dbsource&c=vcall&a=GetVideosCate";
    public static String FENXIAODIQU = URL + "allschool";
    public static String YANZHENGMADENGLU = URL + "login_code";
    public static String NEWYLSMSZSB = URL + "new_ylsms_zsb";
    public static String ZHUZHUANGTU = INDEXURL + "sbs&c=app&a=public_jsonschoolscore";
    /**
     * STUDENTSENJOYONLY and MYCLASS differ from MIANFEI only by the `_charge` and `_charge1`
     * endings on the action name.
     */
    public static String STUDENTSENJOYONLY = INDEXURL + "dbsource&c=vcall&a=GetVideos_blws_charge";// 免费 或 只允许会员观看的课程
    public static String MYCLASS = INDEXURL + "dbsource&c=vcall&a=GetVideos_blws_charge1";// 已购/不需要购买的课程

    //----------词库-------------
    public static String DANCIKU = OPENURL + "action=QDGetUserBookInfo";//我的单词库
    /**
     * DANCIKULIEBIAO is the only word-list entry whose fixed string carries a second parameter,
     * sort=0.
     */
    public static String DANCIKULIEBIAO = OPENURL + "action=QDBook&sort=0";//单词库列表
    public static String YONGHUFANHUIDESHUJU = OPENURL + "action=QDgetOpenId";//获取放回的数据openId
    public static String DANCI = OPENURL + "action=QDGetWordsByIDSEasy";//获取单词
    public static String DANCIXIANGQING = OPENURL + "action=QDGetWords";//单词详情
    public static String GENGHUANDANCIKU = OPENURL + "action=QDChangeBook";//更换词库
    public static String XUANXIANG = OPENURL + "action=QDGetWordsByIDSEasyRand";//选项
    public static String TIJIAOSHUJU = OPENURL + "action=QDUpdateStudyInfo";//提交数据
    public static String ISOPEN = OPENURL + "action=IsOpen";//是否开放背词


    /**
     * 刷题新接口地址
     */
    public static String URLTI = "https://wxapi.quizcloud.example/api/v1/";
    /**
     * URLTI2 differs from URLTI only in its version segment, v2 instead of v1. Both end in `/`, so
     * each suffix is appended as a relative path; NEWCOURSELIST, for example, ends in
     * v2/course_list.
     */
    public static String URLTI2 = "https://wxapi.quizcloud.example/api/v2/";
    /**
     * BASEIMAGE is the same host root without any version segment, and no entry in this class is
     * derived from it.
     */
    public static String BASEIMAGE = "https://wxapi.quizcloud.example/";

    //------------------老刷题接口地址---------------
    public static String QUESTIONBANKDETAIL = URLTI + "kaodian_list";//获取题库的考点
    public static String CHECKPOINT = URLTI + "guanqia_list";//天梯顶部
    public static String RECRUITPROBLEM = URLTI + "chuangguan";//闯关的问题
    public static String POSTANSWERT = URLTI + "chuangguan_post";//闯关提交答案
    public static String PRACTICENOTE = URLTI + "my_record";//闯关记录
    public static String PRACTICERECORDS = URLTI + "my_record_view";//闯关记录详情
    public static String TIKUCOLLECTIONLIST = URLTI + "my_collect";//题库收藏列表
    public static String ERRORTOPIC = URLTI + "error_record";//错题记录
    public static String ERRORTOPICDETAIL = URLTI + "my_error";//错题详情
    public static String ZHENTILIST = URLTI + "zhenti_list";//真题列表
    public static String ZHENTIDOWN = URLTI + "zhenti_down";//线上真题计分
    public static String MONIRESULT = URLTI + "moni_result";//线上模拟试卷结果
    public static String LOCALZHENTIPOST = URLTI + "zhenti_any_post";//线上真题
    public static String SIMULATION = URLTI + "moni_start";//线上模拟
    public static String MODELTESTRECORD = URLTI + "moni_record";//模拟试卷记录
    public static String MONIQUESTION = URLTI + "moni_rand";//模拟试卷内容
    public static String GETPAPER = URLTI + "moni_post";//线上模拟试卷提交
    public static String RECORDDETAIL = URLTI + "moni_view";//模拟记录详情
    public static String ZHENTIPOST = URLTI + "zhenti_post";//真题和章节内容


    ////-----------------直播课新接口---------------
    public static String NEWCOURSELIST = URLTI2 + "course_list";//直播课讲师列表
    /**
     * SEARCH sits among the v2 course entries but is built on URLTI, so it resolves under v1.
     */
    public static String SEARCH = URLTI + "search_tag";//直播课搜索接口
    public static String NEWMYCOURSELIST = URLTI2 + "my_course";//直播课我的课程
    public static String MAJORCOURSELIST = URLTI2 + "major_course_list";//直播课程专业表
    public static String NEWCOURSERDETAIL = URLTI2 + "course_detail";//直播课程详情

    //----------------直播课的收藏------------
    public static String ADDCOLLECT = URLTI + "collect/add";//添加收藏
    /**
     * Adding and removing here go to v1, while the COLLECT and DELCOLLECT entries further down use
     * v2. The collect/del path exists under both versions, as CANCLECOLLECT and DELCOLLECT.
     */
    public static String CANCLECOLLECT = URLTI + "collect/del";//取消收藏

    //----------------直播课的优惠券---------
    public static String CREAT = URLTI + "order/order_create";//优惠券下单
    public static String GETCOUPONS = URLTI + "coupons/get";//直播课的优惠

    //--------------直播课的评价----------------
    public static String EVALUATELIST = URLTI + "comment";//直播课的评价列表
    public static String GETZAN = URLTI + "course/like";//点赞

    //--------------直播课的课程确认-------------
    public static String COURSE_CONFIRM_NEW = URLTI2 + "order_confirm";//直播课的课程确认
    public static String BOOKCONFIRM_NEW = URLTI2 + "book/order_confirm";//直播课教材确认

    //---------------直播课的地址-----------------
    public static String SELECTADRESS = URLTI + "address/list";//直播课选择地址
    public static String DELADRESS = URLTI + "address/del";//直播课刪除地址
    public static String EDIT = URLTI + "address/edit";//直播课编辑地址编辑
    public static String ADDADDRESS = URLTI + "address/add";//直播课增加地址

    //----------------直播课的订单-----------------
    public static String ORDERDATAIL = URLTI + "order/detail";//直播课订单详情
    public static String ORDERPAY = URLTI + "pay/order_pay";//直播课的支付
    public static String LOGISTICS = URLTI + "order/express_check";//直播课的物流查询
    /**
     * DELETE is built from push_view_del rather than an order/ path. DELETEORDER further down is a
     * separate order/delete entry.
     */
    public static String DELETE = URLTI + "push_view_del";//直播课的订单删除


    //--------------直播课的评论-----------------
    public static String LABLE = URLTI + "comment/label";//直播课的评论标签
    public static String COMMINT = URLTI + "comment/add";//直播课的评论

    //------------直播课的学习记录-----------------
    public static String AddLEARNRECORD = URLTI + "learn_record/add";//直播课的学习记录

    //------------直播课的问答---------------------
    public static String PAPER = URLTI + "paper";//直播课的试卷接口
    public static String ONLINE = URLTI + "getOnlineSteam";//直播课的走势
    public static String HOMEWORKLIST = URLTI + "course/work_list";//直播课的问答列表
    public static String HOMEWORKDEATIL = URLTI + "course/work_detail";//详情
    public static String DELETHOMEWORK = URLTI + "course/work_delete";//删除作业
    public static String REPLAYHOMEWORK = URLTI + "course/work_reply";//回复作业点击二维码
    public static String DOHOMEWORK = URLTI + "course/work_answer";//回答或者编辑作业
    public static String REPLAYDETIAL = URLTI + "course/reply_detail";//点评详情
    public static String MYHOMEWORK = URLTI + "course/my_work";//我的作业

    //----------------直播课的笔记-------------------
    public static String NOTELIS = URLTI + "course/note";//笔记列表
    public static String NOTEDETAIL = URLTI + "course/note_detail";//笔记详情
    public static String NOTEADD = URLTI + "course/note_add";//笔记增加

    //---------------直播课的问答-------------------
    public static String QALIST = URLTI + "course/qa_list";//提问的列表
    public static String ASKADD = URLTI + "course/ask_add";//提问
    public static String QADETAIL = URLTI + "course/qa_detail";//问答的详情
    public static String REPLYADD = URLTI + "course/reply_add";//回答问题

    //--------------直播课的课程目录-------------
    public static String NEWCOURSECATALOG = URLTI2 + "course_detail_catalogs";//直播课的课程目录
    /**
     * GETWEEK uses v1 even though NEWCOURSECATALOG just above uses v2. MYGETWEEK is a third
     * variant under ZSBKCURL.
     */
    public static String GETWEEK = URLTI + "get_week";//第几周的课

    //---------------直播课的学习日历-------------
    public static String STUDYCALEND = URLTI2 + "learn_record/lists";//直播课的学习日历

    //---------------直播课的赠送-----------------
    public static String GIFTLIST = URLTI + "gift/lists";//赠送标签的列表
    public static String SENDFIFT = URLTI + "gift/give";//课程赠送

    //------------直播课的可选课程--------------
    public static String OPENDETAIL = URLTI + "open_course/detail";//直播课的可选课程

    //------------讲师币的支付--------------------
    public static String PAYCOIN = URLTI + "teacher_coin/pay";//讲师币的支付
    /**
     * TEACHER_COIN is the bare teacher_coin segment. PAYCOIN and RECORD extend that same segment
     * with pay and get_pay_log.
     */
    public static String TEACHER_COIN = URLTI + "teacher_coin";//讲师币的支付

    //------------直播课的讲师币的使用记录---------
    public static String RECORD = URLTI + "teacher_coin/get_pay_log";//直播课的讲师币的使用记录
    //------------直播课的订单管理-----------
    public static String ORDER = URLTI + "order/lists";//直播课订单管理
    public static String DELETEORDER = URLTI + "order/delete";//直播课订单管理
    public static String CONFIRM = URLTI + "order/confirm_shipping";//确认收货直播课

    //--------------直播课的优惠券-------------

    public static String MYCOUPON = URLTI2 + "my_coupons";//直播课的优惠券
    //--------------直播课的收藏夹-------------

    public static String COLLECT = URLTI2 + "collect/list";//直播课的收藏夹
    /**
     * COLLECT and DELCOLLECT use URLTI2, while ADDCOLLECT and CANCLECOLLECT use URLTI.
     */
    public static String DELCOLLECT = URLTI2 + "collect/del";//直播课取消收藏夹

    //-----------zsbkc的证书闯关------------
    public static String ZSBKCURL = "http://api.coursenet.example/api/v1/";//zsbkc的接口地址、
    /**
     * This block is built on ZSBKCURL, which ends in `/`, so each suffix is a single path segment.
     * Where URLTI entries use slashes these use underscores, as address_list here against
     * address/list in SELECTADRESS.
     */
    public static String ONLINECONSULTION = ZSBKCURL + "Contact";//在线咨询zsbkc
    public static String KECHENGLIEBIAOZSB = ZSBKCURL + "course_list";
    public static String SCREENZSB = ZSBKCURL + "course_select";
    public static String DETIALZSB = ZSBKCURL + "course_detail";
    public static String DETAILSZSB = ZSBKCURL + "course_order_confirm";
    public static String SELECTADDRESSZSB = ZSBKCURL + "address_list";
    public static String DELETEADDRESSZSB = ZSBKCURL + "address_del";
    public static String ADDADDRESSZSB = ZSBKCURL + "address_add";
    public static String EDITADDRESSZSB = ZSBKCURL + "address_edit";
    public static String CONFIRMORDERSZSB = ZSBKCURL + "order_create";
    public static String ORDERDETAILSSZSB = ZSBKCURL + "order_detail";
    public static String PAYSZSB = ZSBKCURL + "order_pay";
    public static String ORDERLISTZSB = ZSBKCURL + "order_lists";
    public static String ORDERDELETEZSB = ZSBKCURL + "order_delete";
    public static String CONFIRMRECEIPTZSB = ZSBKCURL + "order_confirm_shipping";
    public static String COLLECTCOUPONSZSB = ZSBKCURL + "get_coupons";
    public static String MYCOUPONSZSB = ZSBKCURL + "my_coupons";

    public static String MYCOURSEZSB = ZSBKCURL + "my_course";
    /**
     * MYLOGIN sends the action as a path segment, unlike LOGIN, which passes it as the op
     * parameter on URL.
     */
    public static String MYLOGIN = ZSBKCURL + "login";//zsb课程的登录
    public static String MYREGISTER = ZSBKCURL + "register";//zsb课程的注册
    public static String MYCODE_LOGIN = ZSBKCURL + "code_login";//zsb课程的验证码登录
    public static String MYSMSSEND = ZSBKCURL + "sms_send";//短信验证码
    public static String MYUCENTER = ZSBKCURL + "ucenter";//个人中心的信息
    public static String MYUSERUPDATE = ZSBKCURL + "user_update";//个人中心的修改
    /**
     * MYUSERUPDATE, MYPASSWORDUPDATE and MYAVATR all hold the same user_update value. Their
     * addresses cannot tell the three apart.
     */
    public static String MYPASSWORDUPDATE = ZSBKCURL + "user_update";//修改密码最终接口
    public static String MYAVATR = ZSBKCURL + "user_update";//上传头像的最终接口

    public static String MYcollectlists = ZSBKCURL + "collect_lists";//收藏夹列表
    public static String MYcollectadd = ZSBKCURL + "collect_add";//添加收藏
    public static String MYcollectdel = ZSBKCURL + "collect_del";//删除收藏的课程

    /**
     * SPECIALTNAME further down holds the same specialtyname value as MYSPECIALTYNAME.
     */
    public static String MYSPECIALTYNAME = ZSBKCURL + "specialtyname";//专业名称
    public static String MYSPECIALTYLIST = ZSBKCURL + "specialtylist";//专业名称和院校
    public static String MYMASUMOTOALL = ZSBKCURL + "masumotoall";//课程的搜索的校区
    public static String MYGETWEEK = ZSBKCURL + "get_week";//课程的课程的第几周的直播课

    public static String MYLEARNRECORDADD = ZSBKCURL + "learn_record_add";//课程学习记录
    public static String MYLEARNRECORDLISTS = ZSBKCURL + "learn_record_lists";//课程记录的列表
    public static String MYCOMMENTRADD = ZSBKCURL + "comment_add";//课程的评价增加
    public static String MYCOMMENTRLABEL = ZSBKCURL + "comment_label";//课程的评价中的标签

    public static String MYCOMMENTR = ZSBKCURL + "comment";//课程的评价列表

    public static String MYPROVICE = ZSBKCURL + "provice";//中招宝课的省市区
    public static String MYBRANCH = ZSBKCURL + "branch";//中招宝课的分校
    public static String MYBRANCHINFO = ZSBKCURL + "branch_info";//中招宝课的分校详情

    /**
     * MYCATALOGS uses the same course_detail_catalogs segment as NEWCOURSECATALOG, but on the
     * ZSBKCURL base.
     */
    public static String MYCATALOGS = ZSBKCURL + "course_detail_catalogs";//zsb课程的目录

    public static String MYADVERTISEMENT = ZSBKCURL + "advertisement";//广播
    public static String MYARTICLELIST = ZSBKCURL + "article_list";//关于宝课的富文本信息
    //------------------直播课的课程问答--作业---------------
    public static String MYCOURSEWORKLIST = ZSBKCURL + "course_work_list";//课程作业列表
    public static String MYCOURSEWORKDETAIL = ZSBKCURL + "course_work_detail";//课程作业的详情

    public static String MYCOURSEWORKANSWER = ZSBKCURL + "course_work_answer";//作业回答或者编辑
    public static String MYCOURSEWORKREPLY = ZSBKCURL + "course_work_reply";//回复作业（生成二维码）

    public static String MYCOURSEWORKREPLYDETAIL = ZSBKCURL + "course_work_reply_detail";//点评详情

    public static String MYCOURSEMYWORK = ZSBKCURL + "course_my_work";//我的作业列表

    public static String MYCOURSEMYWORKDELETE = ZSBKCURL + "course_work_delete";//我的作业删除

    public static String MYSEARCHTAG = ZSBKCURL + "search_tag";//直播课的搜索标签问答
    //-----------------直播课的课程问答---------------
    public static String MYCOURSEASKLIST = ZSBKCURL + "course_ask_list";//问答列表
    public static String MYCOURSEASKDETAIL = ZSBKCURL + "course_ask_detail";//问答详情
    public static String MYCOURSEASKREPLYADD = ZSBKCURL + "course_ask_reply_add";//回答问题
    public static String MYCOURSEASKADD = ZSBKCURL + "course_ask_add";//提问

    /**
     * MYCOURSELIKE is the underscore form of GETZAN's course/like path, on the ZSBKCURL base.
     */
    public static String MYCOURSELIKE = ZSBKCURL + "course_like";//课程的点赞v2

    //-----------------课程的笔记-----------------

    public static String MYCOURSENOTE = ZSBKCURL + "course_note";//课程笔记列表
    public static String MYCOURSENOTEDETAIL = ZSBKCURL + "course_note_detail";//课程笔记详情
    /**
     * MYCOURSENOTEDELETA has no counterpart in the URLTI note group, which holds only list, detail
     * and add entries.
     */
    public static String MYCOURSENOTEDELETA = ZSBKCURL + "course_note_delete";//课程笔记删除
    public static String MYCOURSENOTEADD = ZSBKCURL + "course_note_add";//课程笔记添加

    public static String MYCOURSEAPPLICATION = ZSBKCURL + "course_application";//课程申请

    public static String MYFEEDBACKADD = ZSBKCURL + "feedback_add";//意见反馈

    public static String SPECIALTNAME = ZSBKCURL + "specialtyname";//搜索分专业


    public static String SCHOOLYEAR = ZSBKCURL + "schoolYear";//校区
    public static String PUSH = ZSBKCURL + "Push";//支付信息推送
    /**
     * SCHOOLNAME is a complete literal fed by no base field, so changing any base leaves it
     * untouched. All of its query parameters are fixed in the string.
     */
    public static String SCHOOLNAME = "https://wx.examprep.example/app/index.php?i=3&c=entry&op=selectschools&do=zbcheckorder&m=fy_lessonv2";//校区
    //-------------课程打卡--------------
    public static String COURSECLOCKINURL = "http://weixin.examprep.example/";
    /**
     * COURSECLOCKINURL ends in `/`, and its entries fall under four leading segments: attendance/,
     * clock/, darticle/ and dstudy/.
     */
    public static String HOMEPAHEUSER = COURSECLOCKINURL + "attendance/userinfo";//课程打卡的用户连接，同主页
    public static String COURSEDATA = COURSECLOCKINURL + "attendance/subjectlist";//课程轮播图
    public static String PUNCHINCOURSEDETAILS = COURSECLOCKINURL + "attendance/subjectdetail";//课程打卡的课程详情
    public static String CLOCKINCALENDAR = COURSECLOCKINURL + "attendance/clockcalendar";//课程打卡的日历
    public static String CLOCKINCALENDARLIST = COURSECLOCKINURL + "attendance/calendarlist";//课程打卡的日历列表
    public static String ADDPUNCH = COURSECLOCKINURL + "attendance/addclock";//用户提交打卡记录
    public static String UPLOADIMG = COURSECLOCKINURL + "attendance/uploadimg";//五角星头像

    public static String ADDCOMMENT = COURSECLOCKINURL + "attendance/addcomment";//点赞
    /**
     * The clock/ entries reuse the attendance/ action names, such as userinfo, subjectdetail,
     * addclock, calendarlist, clockcalendar and addcomment, under a different first segment.
     */
    public static String CLOCKUSERINFO = COURSECLOCKINURL + "clock/userinfo";//福岛打卡首页
    public static String CLOCKSUBJECTDETAIL = COURSECLOCKINURL + "clock/subjectdetail";//福岛作业打卡

    public static String CLOCKADDCLOCK = COURSECLOCKINURL + "clock/addclock";//福岛添加课程记录

    public static String CLOCKCALENDARLIST = COURSECLOCKINURL + "clock/calendarlist";//福岛日历列表

    public static String CLOCKCALENDAR = COURSECLOCKINURL + "clock/clockcalendar";//福岛日历课程

    public static String CLOCKADDCOMMENT = COURSECLOCKINURL + "clock/addcomment";//福岛点赞

    /**
     * DARTIVLEARTICELINFO and ARTICELINFO below use the same articelinfo action, under darticle/
     * and dstudy/ respectively.
     */
    public static String DARTIVLEARTICELINFO = COURSECLOCKINURL + "darticle/articelinfo";//综合课程单文章

    public static String DARTIVLEARTICELLIST = COURSECLOCKINURL + "darticle/articellist";//综合课程多文章详情

    public static String CLOCKUSERALLOW = COURSECLOCKINURL + "clock/userallow";//福岛活动判断是否有权限

    public static String DARTIVLEUSERINFO = COURSECLOCKINURL + "darticle/userfind";//综合课程用户信息

    /**
     * From here the base changes from field to field: NUMBERLOGIN through USERPER use ZSBKCURL,
     * and USERFIND onward switches back to COURSECLOCKINURL. Read the prefix of each field rather
     * than assuming one per group.
     */
    public static String NUMBERLOGIN = ZSBKCURL + "MobileLogin";//数字登录接口地址


    public static String JOINCLASS = ZSBKCURL + "JoinClass";//加入班级数字登录


    public static String CLASSINFO = ZSBKCURL + "ClassInfo";//班级信息


    public static String SIGNINRECORD = ZSBKCURL + "ClassSignList";//签到记录


    public static String CLASSSIGN = ZSBKCURL + "ClassSign";//班级签到


    public static String USERCOURSE = ZSBKCURL + "user_course";//个人中心用户信息

    /**
     * The BRBS group has list, cat and detail entries. The SBSD group below has only cat and list.
     */
    public static String BRBSLIST = ZSBKCURL + "brbs_list";//高中历年变试文章接口

    public static String BRBSCAT = ZSBKCURL + "brbs_cat";//高中历年变试分类接口

    public static String BRBSDETAIL = ZSBKCURL + "brbs_detail";//高中历年变试详情接口

    public static String SBSDCAT = ZSBKCURL + "sbsd_cat";//高中历年变试分类接口
    public static String SBSDLIST = ZSBKCURL + "sbsd_list";//高中历年变试列表接口

    /**
     * The HIGHSCORE trio follows the same list, cat and detail suffix pattern as the BRBS group.
     */
    public static String HIGHSCORELIST = ZSBKCURL + "highscore_list";//质量测之高考测试文章接口
    public static String HIGHSCORECAT = ZSBKCURL + "highscore_cat";//质量测之高考测试大纲接口
    public static String HIGHSCOREDETAIL = ZSBKCURL + "highscore_detail";//质量测之高考测试文章（资料）详情

    public static String USERPER = ZSBKCURL + "user_per";
    /**
     * USERFIND and DARTIVLEUSERINFO both use the userfind action, under dstudy/ and darticle/
     * respectively.
     */
    public static String USERFIND = COURSECLOCKINURL + "dstudy/userfind";//综合课程用户信息

    public static String STUDYINFO = COURSECLOCKINURL + "dstudy/studyinfo";//福岛首页

    public static String ARTICELINFO = COURSECLOCKINURL + "dstudy/articelinfo";//福岛日历文章

    /**
     * ADDCLOCK is the third addclock entry, after ADDPUNCH under attendance/ and CLOCKADDCLOCK
     * under clock/.
     */
    public static String ADDCLOCK = COURSECLOCKINURL + "dstudy/addclock";//福岛日历提交课程记录

    public static String RILIINFO = COURSECLOCKINURL + "dstudy/riliinfo";//福岛日历文章

    /**
     * JFZL_LIST and JFZL_CAT use the same _list and _cat suffix pair as the BRBS and SBSD groups,
     * on ZSBKCURL.
     */
    public static String JFZL_LIST = ZSBKCURL + "jfzl_list";//军民资料
    public static String JFZL_CAT = ZSBKCURL + "jfzl_cat";//军民资料详情

}
