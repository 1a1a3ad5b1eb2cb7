/*
 * Holds one working DAO for each of the six entity tables, all sharing a single database
 * connection and each with its own identity cache. The constructor copies each DAO config out of
 * DaoMaster's map, sets that copy's cache type, builds the DAO on it, and registers the DAO under
 * its entity class. Callers reach the tables either through the typed getters or through the base
 * class's generic entity methods, which rely on that registration. clear empties every cache at
 * once.
 */
package com.zenvalio.lexiangwuxian.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.zenvalio.lexiangwuxian.bean.db.DownloadColumn;
import com.zenvalio.lexiangwuxian.bean.db.DownloadCourse;
import com.zenvalio.lexiangwuxian.bean.db.Message;
import com.zenvalio.lexiangwuxian.bean.db.MessageInfo;
import com.zenvalio.lexiangwuxian.bean.db.SearchRecord;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These configs belong to this session only, so the entity cache each one carries is not
     * shared with other sessions created from the same DaoMaster.
     */
    private final DaoConfig downloadColumnDaoConfig;
    private final DaoConfig downloadCourseDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig messageInfoDaoConfig;
    private final DaoConfig searchRecordDaoConfig;
    private final DaoConfig sortBeanDaoConfig;

    private final DownloadColumnDao downloadColumnDao;
    private final DownloadCourseDao downloadCourseDao;
    private final MessageDao messageDao;
    private final MessageInfoDao messageInfoDao;
    private final SearchRecordDao searchRecordDao;
    private final SortBeanDao sortBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone leaves the map entry untouched, so initIdentityScope changes this session's copy
        // only. If the class was never registered in DaoMaster, get returns null and this line
        // throws.
        downloadColumnDaoConfig = daoConfigMap.get(DownloadColumnDao.class).clone();
        downloadColumnDaoConfig.initIdentityScope(type);

        downloadCourseDaoConfig = daoConfigMap.get(DownloadCourseDao.class).clone();
        downloadCourseDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        messageInfoDaoConfig = daoConfigMap.get(MessageInfoDao.class).clone();
        messageInfoDaoConfig.initIdentityScope(type);

        searchRecordDaoConfig = daoConfigMap.get(SearchRecordDao.class).clone();
        searchRecordDaoConfig.initIdentityScope(type);

        sortBeanDaoConfig = daoConfigMap.get(SortBeanDao.class).clone();
        sortBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, because each DAO
        // takes its cache from the config it is handed.
        downloadColumnDao = new DownloadColumnDao(downloadColumnDaoConfig, this);
        downloadCourseDao = new DownloadCourseDao(downloadCourseDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        messageInfoDao = new MessageInfoDao(messageInfoDaoConfig, this);
        searchRecordDao = new SearchRecordDao(searchRecordDaoConfig, this);
        sortBeanDao = new SortBeanDao(sortBeanDaoConfig, this);

        // Maps each entity class to its DAO, so generic session calls such as insert(entity) can
        // find the right table from the object's class.
        registerDao(DownloadColumn.class, downloadColumnDao);
        registerDao(DownloadCourse.class, downloadCourseDao);
        registerDao(Message.class, messageDao);
        registerDao(MessageInfo.class, messageInfoDao);
        registerDao(SearchRecord.class, searchRecordDao);
        registerDao(SortBean.class, sortBeanDao);
    }

    /**
     * Empties the in-memory caches only; database rows are untouched, and later loads read fresh
     * objects from the tables.
     */
    public void clear() {
        downloadColumnDaoConfig.clearIdentityScope();
        downloadCourseDaoConfig.clearIdentityScope();
        messageDaoConfig.clearIdentityScope();
        messageInfoDaoConfig.clearIdentityScope();
        searchRecordDaoConfig.clearIdentityScope();
        sortBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for the whole life of the session.
     */
    public DownloadColumnDao getDownloadColumnDao() {
        return downloadColumnDao;
    }

    public DownloadCourseDao getDownloadCourseDao() {
        return downloadCourseDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public MessageInfoDao getMessageInfoDao() {
        return messageInfoDao;
    }

    public SearchRecordDao getSearchRecordDao() {
        return searchRecordDao;
    }

    public SortBeanDao getSortBeanDao() {
        return sortBeanDao;
    }

}
