DROP TABLE IF EXISTS st_answer, st_answer_sum, st_answer_top, st_meta;
DROP TABLE IF EXISTS collect_source.be_answer;
CREATE TABLE collect_source.be_answer (id BIGINT PRIMARY KEY, creater_id BIGINT, gain_score INT, note VARCHAR(64), update_time DATETIME);
INSERT INTO collect_source.be_answer VALUES
 (1, 1, 5, NULL, '2020-01-10 08:00:00'), (2, 1, 3, NULL, '2020-01-10 09:00:00'),
 (3, 2, 4, NULL, '2020-01-11 10:00:00'), (4, 2, 2, NULL, '2020-01-20 10:00:00'),
 (5, 3, 1, 'today', CURDATE() + INTERVAL 1 SECOND), (6, 3, 6, 'yesterday', CURDATE() - INTERVAL 1 DAY + INTERVAL 1 SECOND);

DELETE FROM dic_data_source;
DELETE FROM dic_table;
DELETE FROM dic_table_column;
INSERT INTO dic_data_source (id, datasource_name, database_ip, database_port, database_name, username, password)
 VALUES (1, 'source', 'localhost', 3306, 'collect_source', 'collect', 'collect');
INSERT INTO dic_table (id, table_name, table_sql, data_source, indexs_name, type, module_type, sort) VALUES
 (1, 'st_answer', 'SELECT id, creater_id, gain_score, note, update_time FROM be_answer
   WHERE update_time >= #{param.beginTime} AND update_time <= #{param.endTime}', 'source', 'creater_id;update_time', 2, 17, 1),
 (2, 'st_answer_sum', 'SELECT creater_id, SUM(gain_score) gain_score, MAX(update_time) update_time FROM st_answer
   WHERE update_time >= #{param.beginTime} AND update_time <= #{param.endTime} GROUP BY creater_id', NULL, NULL, 3, 17, 2),
 (3, 'st_answer_top', 'SELECT MAX(gain_score) gain_score, MAX(update_time) update_time FROM st_answer_sum
   WHERE update_time >= #{param.beginTime} AND update_time <= #{param.endTime}', NULL, NULL, 4, 17, 3),
 (4, 'st_meta', 'SELECT id, gain_score, update_time FROM be_answer
   WHERE update_time >= #{param.beginTime} AND update_time <= #{param.endTime}', 'source', NULL, 2, 2, 1);
INSERT INTO dic_table_column (id, table_id, field_name, sort) VALUES (1, 1, 'creater_id', 1), (2, 1, 'gain_score', 2);
